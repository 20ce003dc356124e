package com.meltarix.portal.featuretoggle;

/**
 * The features that can be switched on and off through the remote configuration, as asked of
 * {@link FeatureManager}.
 */
public enum FeatureEnum {
    APPMON,
    BREAKING_NEWS_ALWAYS_SUBSCRIBED,
    CRITEO_INBOX_AD,
    CRITEO_INBOX_AD_PRE_BIDDING,
    FORCE_APP_UPDATE,
    GOOGLE_INBOX_AD,
    IAP_UPSELLING,
    MAIL_SYNC_ERROR_TRACKING,
    NET_ID,
    NEWSLETTER_CATEGORY,
    NEWSLETTER_SMART_VIEW,
    NEWSLETTER_SMART_VIEW_TEASER,
    NEWSLETTER_WEB_VIEW,
    ONE_INBOX,
    PERMISSION_PLAY_OUT,
    SCREEN_TIME_ANALYTICS,
    SMART_ACTIONS,
    SMART_INBOX_WIZARD_SHOW_ON_APPSTART,
    SOCIAL_MEDIA_CATEGORY,
    SWIPE_2_UPSELL,
    TNT_PARCEL_TRACKING,
    TNT_SMART_VIEW,
    TRAFFIC_CONTROL
}
