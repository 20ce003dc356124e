/*
 * Binds the views of the mail_list_item layout to typed fields so callers can reach each row
 * element without doing their own id lookups. Either inflate overload inflates the layout and
 * hands the resulting root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor, which stores them, only when all are found. If a child is absent, the
 * lookups stop at that id and bind raises a NullPointerException naming its resource. Instances
 * hold nothing but these final references, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

/**
 * All references held here, the root included, belong to the same view tree, so reusing a binding
 * means reusing that whole tree together.
 */
public final class MailListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it
     * is the same object as contentOfMailitem, since bind fills both from the view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContactBadge contactBadge;

    /**
     * Not found by id: bind casts the root itself into this field, so it is identical to getRoot()
     * rather than a nested layout.
     */
    @NonNull
    public final ConstraintLayout contentOfMailitem;

    @NonNull
    public final Chip customFolderNameOfCategoryMailTextView;

    @NonNull
    public final ConstraintLayout deleteConfirmationVisibleLayout;

    /**
     * Guideline and Barrier are ConstraintLayout helpers that only position other views; they are
     * bound like any other view and fail the same way if absent.
     */
    @NonNull
    public final Guideline filterIconTopGuideline;

    @NonNull
    public final LinearLayout fourthRowLinearLayout;

    @NonNull
    public final Barrier iconBarrier;

    @NonNull
    public final ImageView imgAnsweredIcon;

    @NonNull
    public final ImageView imgAttachmentIcon;

    @NonNull
    public final ImageView imgForwardedIcon;

    @NonNull
    public final ImageView imgNMAIcon;

    @NonNull
    public final ImageView imgPriorityIcon;

    @NonNull
    public final ImageView imgStarredIcon;

    @NonNull
    public final ImageView imgSyncFailed;

    @NonNull
    public final MailListAttachmentView inlineAttachmentsView;

    @NonNull
    public final Space marginEndSpace;

    @NonNull
    public final ImageView pgpIcon;

    @NonNull
    public final ImageView trustedBrand;

    @NonNull
    public final LinearLayout trustedImagesRowLinearLayout;

    @NonNull
    public final ImageView trustedSeal;

    @NonNull
    public final MaterialTextView txtDate;

    @NonNull
    public final EmojiAppCompatTextView txtFrom;

    @NonNull
    public final EmojiAppCompatTextView txtMessage;

    @NonNull
    public final MaterialTextView txtSubject;

    /**
     * Private so that only bind can create a binding, which means every argument was found
     * non-null in the same tree before it is stored; each argument maps onto the field of the same
     * name.
     */
    private MailListItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ContactBadge contactBadge,
                                @NonNull ConstraintLayout contentOfMailitem,
                                @NonNull Chip customFolderNameOfCategoryMailTextView,
                                @NonNull ConstraintLayout deleteConfirmationVisibleLayout,
                                @NonNull Guideline filterIconTopGuideline,
                                @NonNull LinearLayout fourthRowLinearLayout,
                                @NonNull Barrier iconBarrier,
                                @NonNull ImageView imgAnsweredIcon,
                                @NonNull ImageView imgAttachmentIcon,
                                @NonNull ImageView imgForwardedIcon,
                                @NonNull ImageView imgNMAIcon,
                                @NonNull ImageView imgPriorityIcon,
                                @NonNull ImageView imgStarredIcon,
                                @NonNull ImageView imgSyncFailed,
                                @NonNull MailListAttachmentView inlineAttachmentsView,
                                @NonNull Space marginEndSpace,
                                @NonNull ImageView pgpIcon,
                                @NonNull ImageView trustedBrand,
                                @NonNull LinearLayout trustedImagesRowLinearLayout,
                                @NonNull ImageView trustedSeal,
                                @NonNull MaterialTextView txtDate,
                                @NonNull EmojiAppCompatTextView txtFrom,
                                @NonNull EmojiAppCompatTextView txtMessage,
                                @NonNull MaterialTextView txtSubject) {
        this.rootView = rootView;
        this.contactBadge = contactBadge;
        this.contentOfMailitem = contentOfMailitem;
        this.customFolderNameOfCategoryMailTextView = customFolderNameOfCategoryMailTextView;
        this.deleteConfirmationVisibleLayout = deleteConfirmationVisibleLayout;
        this.filterIconTopGuideline = filterIconTopGuideline;
        this.fourthRowLinearLayout = fourthRowLinearLayout;
        this.iconBarrier = iconBarrier;
        this.imgAnsweredIcon = imgAnsweredIcon;
        this.imgAttachmentIcon = imgAttachmentIcon;
        this.imgForwardedIcon = imgForwardedIcon;
        this.imgNMAIcon = imgNMAIcon;
        this.imgPriorityIcon = imgPriorityIcon;
        this.imgStarredIcon = imgStarredIcon;
        this.imgSyncFailed = imgSyncFailed;
        this.inlineAttachmentsView = inlineAttachmentsView;
        this.marginEndSpace = marginEndSpace;
        this.pgpIcon = pgpIcon;
        this.trustedBrand = trustedBrand;
        this.trustedImagesRowLinearLayout = trustedImagesRowLinearLayout;
        this.trustedSeal = trustedSeal;
        this.txtDate = txtDate;
        this.txtFrom = txtFrom;
        this.txtMessage = txtMessage;
        this.txtSubject = txtSubject;
    }

    /**
     * Returns the row's top-level ConstraintLayout, the view a caller adds to or removes from a
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root in XML are not generated
     * for any container and the row is left detached.
     */
    @NonNull
    public static MailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the attach branch in the
        // three-argument overload never runs from here.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the caller must add the root to a hierarchy itself; parent is
     * still passed to the inflater so the root's layout parameters are generated for that
     * container.
     */
    @NonNull
    public static MailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches afterwards with addView, so the inflater returns the
        // layout root itself rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.mail_list_item, parent, false);
        // Attaching requires a non-null parent; addView appends the root as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, including one inflated elsewhere; rootView
     * must be a ConstraintLayout, because it is cast to that type below and any other type throws
     * ClassCastException instead of returning a binding.
     */
    @NonNull
    public static MailListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out of it, skipping the return and falling
        // through to the throw while id still holds the id just tried. Lookups run in declaration
        // order, so only the first absent view is reported. For example, if contactBadge exists
        // but the chip does not, id equals R.id.customFolderNameOfCategoryMailTextView when the
        // throw runs.
        missingId: {
            id = R.id.contactBadge;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and the result is cast to the declared type on assignment; a view
            // with the right id but another class fails with ClassCastException, not the
            // missing-view message.
            ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
            if (contactBadge == null) {
                break missingId;
            }

            // The root doubles as contentOfMailitem, so it needs no lookup and no null check.
            ConstraintLayout contentOfMailitem = (ConstraintLayout) rootView;

            id = R.id.customFolderNameOfCategoryMailTextView;
            Chip customFolderNameOfCategoryMailTextView = ViewBindings.findChildViewById(rootView, id);
            if (customFolderNameOfCategoryMailTextView == null) {
                break missingId;
            }

            id = R.id.deleteConfirmationVisibleLayout;
            ConstraintLayout deleteConfirmationVisibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteConfirmationVisibleLayout == null) {
                break missingId;
            }

            id = R.id.filterIconTopGuideline;
            Guideline filterIconTopGuideline = ViewBindings.findChildViewById(rootView, id);
            if (filterIconTopGuideline == null) {
                break missingId;
            }

            id = R.id.fourthRowLinearLayout;
            LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowLinearLayout == null) {
                break missingId;
            }

            id = R.id.iconBarrier;
            Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
            if (iconBarrier == null) {
                break missingId;
            }

            id = R.id.imgAnsweredIcon;
            ImageView imgAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAnsweredIcon == null) {
                break missingId;
            }

            id = R.id.imgAttachmentIcon;
            ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAttachmentIcon == null) {
                break missingId;
            }

            id = R.id.imgForwardedIcon;
            ImageView imgForwardedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgForwardedIcon == null) {
                break missingId;
            }

            id = R.id.imgNMAIcon;
            ImageView imgNMAIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgNMAIcon == null) {
                break missingId;
            }

            id = R.id.imgPriorityIcon;
            ImageView imgPriorityIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPriorityIcon == null) {
                break missingId;
            }

            id = R.id.imgStarredIcon;
            ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgStarredIcon == null) {
                break missingId;
            }

            id = R.id.imgSyncFailed;
            ImageView imgSyncFailed = ViewBindings.findChildViewById(rootView, id);
            if (imgSyncFailed == null) {
                break missingId;
            }

            id = R.id.inlineAttachmentsView;
            MailListAttachmentView inlineAttachmentsView = ViewBindings.findChildViewById(rootView, id);
            if (inlineAttachmentsView == null) {
                break missingId;
            }

            id = R.id.marginEndSpace;
            Space marginEndSpace = ViewBindings.findChildViewById(rootView, id);
            if (marginEndSpace == null) {
                break missingId;
            }

            id = R.id.pgpIcon;
            ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
            if (pgpIcon == null) {
                break missingId;
            }

            id = R.id.trustedBrand;
            ImageView trustedBrand = ViewBindings.findChildViewById(rootView, id);
            if (trustedBrand == null) {
                break missingId;
            }

            id = R.id.trustedImagesRowLinearLayout;
            LinearLayout trustedImagesRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (trustedImagesRowLinearLayout == null) {
                break missingId;
            }

            id = R.id.trustedSeal;
            ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
            if (trustedSeal == null) {
                break missingId;
            }

            id = R.id.txtDate;
            MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtFrom;
            EmojiAppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtFrom == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            EmojiAppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // Last lookup; once it passes, the block ends in the return, so a complete layout
            // never reaches the throw below.
            id = R.id.txtSubject;
            MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
            if (txtSubject == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; the root is cast again for the
            // private rootView field, so rootView and contentOfMailitem end up as the same object.
            return new MailListItemBinding((ConstraintLayout) rootView, contactBadge, contentOfMailitem,
                    customFolderNameOfCategoryMailTextView, deleteConfirmationVisibleLayout,
                    filterIconTopGuideline, fourthRowLinearLayout, iconBarrier, imgAnsweredIcon, imgAttachmentIcon,
                    imgForwardedIcon, imgNMAIcon, imgPriorityIcon, imgStarredIcon, imgSyncFailed,
                    inlineAttachmentsView, marginEndSpace, pgpIcon, trustedBrand, trustedImagesRowLinearLayout,
                    trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
        }
        // getResourceName turns the numeric id into its package:type/entry resource name for the
        // message; it throws Resources.NotFoundException instead if the id is not among the app's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no try block; a layout that
        // lacks any of these ids fails at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
