/*
 * Builds the flat row list for the help and feedback screen. The list holds a section 1 title, the
 * section 1 rows, a footer link, a section 2 title and a feedback-email row. All texts are read
 * from resources once, at construction. Section 1 rows come from the FAQ DAO, or from fallback
 * resource strings when the DAO is empty. Each public getter first stores its chosen rows in
 * section1Info and only then calls generateFeedbackRowInfoList, because the row count and the
 * index layout both depend on that stored list.
 */
package com.meltarix.portal.helpandfeedback.db

import android.content.Context
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.ui.FeedbackRowInfo
import de.web.mobile.android.mail.R

/**
 * Provides a source for help and feedback information.
 */
class FeedbackDataRepository(context: Context, private val faqDao: FAQDao) {

    companion object {
        /**
         * Used as the action of the section 2 text row instead of a resource string.
         */
        const val OPEN_FEEDBACK_EMAIL = "OPEN_FEEDBACK_EMAIL"
    }

    private val section1Title = context.getString(R.string.feedback_feature_section_1_title)
    private val section1Footer = context.getString(R.string.feedback_feature_section_1_footer)
    /**
     * Holds the section 1 rows picked by the most recent getter call. It stays empty until a
     * getter runs, and both count and the generator read it.
     */
    private var section1Info: List<FeedbackRowInfo> = emptyList()

    private val section1Action = context.getString(R.string.feedback_link_faq)

    private val section2Title = context.getString(R.string.feedback_feature_section_2_title)
    private val section2Text = context.getString(R.string.feedback_feature_section_2_text)

    private val section2Action = OPEN_FEEDBACK_EMAIL

    private val section1Fallback1Text = context.getString(R.string.feedback_feature_fallback_1_text)
    private val section1Fallback2Text = context.getString(R.string.feedback_feature_fallback_2_text)
    private val section1Fallback3Text = context.getString(R.string.feedback_feature_fallback_3_text)
    private val section1Fallback4Text = context.getString(R.string.feedback_feature_fallback_4_text)
    private val section1Fallback5Text = context.getString(R.string.feedback_feature_fallback_5_text)
    private val section1Fallback6Text = context.getString(R.string.feedback_feature_fallback_6_text)

    private val section1Fallback1Action = context.getString(R.string.feedback_feature_fallback_1_action)
    private val section1Fallback2Action = context.getString(R.string.feedback_feature_fallback_2_action)
    private val section1Fallback3Action = context.getString(R.string.feedback_feature_fallback_3_action)
    private val section1Fallback4Action = context.getString(R.string.feedback_feature_fallback_4_action)
    private val section1Fallback5Action = context.getString(R.string.feedback_feature_fallback_5_action)
    private val section1Fallback6Action = context.getString(R.string.feedback_feature_fallback_6_action)

    /**
     * Rows with empty text or a null or empty action are dropped; for example, if fallback 5's
     * action resource is empty, only five fallback rows remain.
     */
    private val fallbackElements =
        listOf(FeedbackRowInfo(section1Fallback1Text, false, section1Fallback1Action, R.drawable.mail_ic_help_item),
            FeedbackRowInfo(section1Fallback2Text, false, section1Fallback2Action, R.drawable.mail_ic_help_item),
            FeedbackRowInfo(section1Fallback3Text, false, section1Fallback3Action, R.drawable.mail_ic_help_item),
            FeedbackRowInfo(section1Fallback4Text, false, section1Fallback4Action, R.drawable.mail_ic_help_item),
            FeedbackRowInfo(section1Fallback5Text, false, section1Fallback5Action, R.drawable.mail_ic_help_item),
            FeedbackRowInfo(section1Fallback6Text, false, section1Fallback6Action, R.drawable.mail_ic_help_item)
            ).filter {
                it.text.isNotEmpty() && !it.action.isNullOrEmpty()
            }

    /**
     * These are the section 1 title, the section 1 footer, the section 2 title and the section 2
     * text.
     */
    private val numberOfStaticElements = 4
    private val count: Int
        get() {
            // For example, three FAQ rows give a count of 4 + 3 = 7.
            return numberOfStaticElements + section1Info.size
        }

    /**
     * Returns the data for the Feedback and Help section contained in the fallback.
     */
    fun getFallbackFeedbackItems(): List<FeedbackRowInfo> {
        // Must be assigned before count is read, or the previous call's rows would set the size.
        section1Info = fallbackElements
        return generateFeedbackRowInfoList(count)
    }

    /**
     * Returns the data for the Feedback and Help section.
     * If there is no FAQ data, the fallback section 1 data is added.
     */
    fun getFeedbackItems(): List<FeedbackRowInfo> {
        // Reads every stored FAQ entry on each call.
        val entities = faqDao.all
        val feedbackRows = entities.map{
            FeedbackRowInfo(text = it.title, action = it.action, icon = R.drawable.mail_ic_help_item)
        }

        // An empty FAQ table falls back to the resource rows. If the fallback list is also empty,
        // only the four fixed rows are returned.
        section1Info = if (feedbackRows.isEmpty()) {
            fallbackElements
        } else {
            feedbackRows
        }

        return generateFeedbackRowInfoList(count)
    }

    /**
     * Creates the Feedback and Help section from the given number of rows and section 1 data.
     */
    private fun generateFeedbackRowInfoList(count: Int): List<FeedbackRowInfo> {
        // With n = section1Info.size, index 0 is the section 1 title, 1..n are the section 1 rows,
        // n+1 is the footer, n+2 is the section 2 title and n+3 is the feedback row. For example,
        // n = 2 fills indices 0 to 5 for a count of 6.
        val rows = ArrayList<FeedbackRowInfo>(count)
        for (index in 0 until count) {
            // When n is 0, the range 1..0 is empty, so index 1 becomes the footer. The throwing
            // branch is reached only if count is larger than n + 4.
            val rowInfo = when (index) {
                0 -> FeedbackRowInfo(section1Title, isTitle = true)
                in 1..section1Info.size -> section1Info[index - 1]
                section1Info.size + 1 -> FeedbackRowInfo(section1Footer,
                    action = section1Action,
                    icon = R.drawable.mail_ic_help_question)
                section1Info.size + 2 -> FeedbackRowInfo(section2Title, isTitle = true)
                section1Info.size + 3 -> FeedbackRowInfo(section2Text,
                    action = section2Action,
                    icon = R.drawable.mail_ic_help_feedback)
                else -> throw IndexOutOfBoundsException("Index not valid. It must be: 0 <= $index < $count")
            }
            rows.add(rowInfo)
        }
        return rows
    }
    /**
     * After this, getFeedbackItems returns the fallback rows until the DAO holds entries again.
     */
    fun deleteAllItems(){
        faqDao.deleteAll()
    }
}
