/*
 * Backs a view pager with one MailViewFragment per mail, rebuilding pages from a FragmentManager.
 * setMailList replaces the mails and context, and setSelectedMail turns a mail id into
 * selectedPosition, which getItem uses to flag exactly one fragment as the first one shown.
 * registeredFragments maps live positions to fragments for getFragment and getItemPosition.
 * instantiateItem discards a restored fragment whose mail no longer sits at its position.
 */
package com.meltarix.portal.ui.maildetails

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.model.Folder
import com.meltarix.portal.util.OpenedFrom

import timber.log.Timber

class MailViewFragmentPagerAdapter(supportFragmentManager: FragmentManager, private val pgaMailIdForTracking: Long) :
    FragmentStatePagerAdapter(supportFragmentManager) {

    /**
     * Holds only instantiated positions; destroyItem removes each one.
     */
    private val registeredFragments = SparseArray<MailViewFragment>()
    private val mailList: MutableList<Mail>
    var selectedPosition: Int = 0
        private set
    private var folder: Folder? = null
    /**
     * Once true, getItem passes false to every later fragment, including the selected position
     * made again.
     */
    private var firstMailViewIsShown = false
    /**
     * Set by setMailList; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var folderOfOrigin: OpenedFrom

    init {
        this.mailList = ArrayList<Mail>()
        // -1 means no mail is selected, so no page matches in getItem until setSelectedMail runs.
        this.selectedPosition = -1
    }

    override fun getCount(): Int {
        return mailList.size
    }

    fun setMailList(mailList: List<Mail>, folder: Folder, openedFrom: OpenedFrom) {
        this.mailList.clear()
        this.mailList.addAll(mailList)
        this.folder = folder
        folderOfOrigin = openedFrom
    }

    fun setSelectedMail(selectedMailId: Long) {
        // An id that is not in the list gives -1, so no fragment gets the first-shown flag.
        val position = mailList.indexOfFirst { it.id == selectedMailId }

        selectedPosition = position
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var fragment = super.instantiateItem(container, position)
        // A page restored in its old place after the folder's mails moved is of another mail: it is made again.
        if ((fragment as MailViewFragment).pageMailId != mailList[position].id) {
            super.destroyItem(container, position, fragment)
            // The throwaway instance below may go through getItem and set the flag, so the value
            // is saved here and restored afterwards, letting the final page still receive it.
            val firstShown = firstMailViewIsShown
            // The page made first takes the old page's saved state; dropping it before it is added clears that state.
            super.destroyItem(container, position, super.instantiateItem(container, position))
            firstMailViewIsShown = firstShown
            fragment = super.instantiateItem(container, position)
        }
        registeredFragments.put(position, fragment as MailViewFragment)
        return fragment
    }

    /** A page keeps its place while its mail stands there; one whose mail moved is made again. */
    override fun getItemPosition(`object`: Any): Int {
        val index = registeredFragments.indexOfValue(`object` as MailViewFragment)
        // A fragment registered at key 3 stays put if mailList[3] still has its pageMailId. If the
        // list shrank to two mails, getOrNull returns null and the page is rebuilt.
        val mailId = if (index < 0) null else mailList.getOrNull(registeredFragments.keyAt(index))?.id
        return if (mailId != null && mailId == `object`.pageMailId) POSITION_UNCHANGED else POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getItem(position: Int): Fragment {
        // Throws IllegalArgumentException for a position past the end.
        require(position < mailList.size)
        Timber.v("getItem %s", position)
        val mail = mailList[position]

        return if (!firstMailViewIsShown && selectedPosition == position) {
            firstMailViewIsShown = true
            MailViewFragment.newInstance(mail, true, folder, folderOfOrigin, pgaMailIdForTracking)
        } else {
            MailViewFragment.newInstance(mail, false, folder, folderOfOrigin, pgaMailIdForTracking)
        }
    }

    fun getFragment(position: Int): MailViewFragment? {
        // Returns null for a position that is not currently instantiated.
        return registeredFragments.get(position)
    }
}
