package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The mail list of one folder of an account (folder -200 is the unified inbox). Pull to refresh
 * asks the server, a tap opens the mail and the button starts a new mail.
 */
class MailListFragment : Fragment(), AccountIdProvider, FolderIdProvider, SwipeRefreshLayout.OnRefreshListener {

    private val mailListModuleAdapter: MailListModuleAdapter by lazy {
        ComponentProvider.getApplicationComponent().getMailListModuleAdapter()
    }

    /**
     * The full screen's view model, for the screen's helpers; built on first use, which needs
     * MailListModule.init to have run.
     */
    internal val viewModel: MailListFragmentViewModel by lazy {
        ViewModelProvider(this, MailListFragmentViewModelFactory(this, arguments))[MailListFragmentViewModel::class.java]
    }

    internal var binding: MailListFragmentBinding? = null
        private set

    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    private var accountId = NO_ACCOUNT_ID
    private var folder: Folder = Folder.InvalidFolder
    private var folderType = FOLDER_TYPE_UNKNOWN
    private var mailsJob: Job? = null
    private val mailsAdapter = MailsAdapter { openMail(it) }

    private var swipeContainer: MailSwipeRefreshLayout? = null
    private var mailListView: RecyclerView? = null
    private var emptyView: MailListEmptyView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = savedInstanceState ?: requireArguments()
        accountId = arguments.getLong(ACCOUNT_ID, NO_ACCOUNT_ID)
        folder = BundleCompat.getParcelable(arguments, FOLDER, Folder::class.java) ?: Folder.InvalidFolder
        fragmentsSharedViewModel = ViewModelProvider(requireActivity())[FragmentsSharedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MailListFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeLayout = ViewCompat.requireViewById<MailSwipeRefreshLayout>(view, R.id.swipe_container)
        swipeLayout.setOnRefreshListener(this)
        swipeContainer = swipeLayout
        val listView = ViewCompat.requireViewById<RecyclerView>(view, R.id.mail_list_view)
        listView.layoutManager = LinearLayoutManager(view.context)
        listView.adapter = mailsAdapter
        mailListView = listView
        emptyView = view.findViewById(R.id.mailListEmptyView)
        view.findViewById<View>(R.id.new_mail_button)?.setOnClickListener {
            mailListModuleAdapter.startMailCompose(requireActivity(), accountId)
        }
        // A sent mail changes the sent folder and the outbox, so the list is read again.
        fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) { showFolder() }
        showFolder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        swipeContainer = null
        mailListView = null
        emptyView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ACCOUNT_ID, accountId)
        outState.putParcelable(FOLDER, folder)
    }

    override fun getCurrentAccountId(): Long = accountId

    override fun getCurrentFolder(): Folder = folder

    fun onFolderSelected(folder: Folder) {
        this.folder = folder
        showFolder()
    }

    /**
     * [accountAndFolder] is the account and folder to show, possibly swapped for a smart inbox
     * folder or the account's default one.
     */
    fun onAccountFolderSelected(accountId: Long, accountAndFolder: Pair<Long, Folder>) {
        this.accountId = accountAndFolder.first.takeIf { it != NO_ACCOUNT_ID } ?: accountId
        this.folder = accountAndFolder.second
        showFolder()
    }

    override fun onRefresh() {
        val refreshedFolder = folder
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { mailListModuleAdapter.refreshFolder(accountId, refreshedFolder) }
            swipeContainer?.isRefreshing = false
        }
    }

    private fun showFolder() {
        if (view == null) {
            return
        }
        val shownFolder = folder
        mailsJob?.cancel()
        mailsJob = viewLifecycleOwner.lifecycleScope.launch {
            folderType = if (shownFolder.folderId == UNIFIED_FOLDER_ID) {
                FOLDER_TYPE_UNIFIED
            } else {
                withContext(Dispatchers.IO) { mailListModuleAdapter.getFolderType(shownFolder.folderId) }
            }
            mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, shownFolder)
            val mailDao = mailListModuleAdapter.provideMailDatabase().get().mailDao()
            val mails = if (shownFolder.folderId == UNIFIED_FOLDER_ID) {
                mailDao.getMailsFlow()
            } else {
                mailDao.getMailsByFolderIdFlow(shownFolder.folderId)
            }
            mails.map { list -> list.filter { it.isHidden == 0 && it.isVisible } }
                .collect { showMails(it) }
        }
    }

    private fun showMails(mails: List<MailListEntity>) {
        mailsAdapter.submitList(mails)
        val isEmpty = mails.isEmpty()
        mailListView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            emptyView?.setEmptyViewData(
                EmptyViewData.fromFolderType(folderType, mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId))
            )
        }
    }

    private fun openMail(mail: MailListEntity) {
        val snackbarContainer = view?.findViewById<View>(R.id.mail_list_snackbar_container) ?: return
        mailListModuleAdapter.onMailListItemClick(
            MailListMailItem.from(mail),
            folderType,
            requireActivity(),
            snackbarContainer,
            emptySet()
        )
    }

    private class MailsAdapter(
        private val onMailClicked: (MailListEntity) -> Unit
    ) : ListAdapter<MailListEntity, MailViewHolder>(MailDiff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MailViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: MailViewHolder, position: Int) {
            val mail = getItem(position)
            holder.from.text = mail.from ?: mail.sender
            holder.subject.text = mail.subject
            val style = if (mail.isUnread) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
            holder.from.setTypeface(null, style)
            holder.itemView.setOnClickListener { onMailClicked(mail) }
        }
    }

    private class MailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val from: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
        val subject: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
    }

    private object MailDiff : DiffUtil.ItemCallback<MailListEntity>() {
        override fun areItemsTheSame(oldItem: MailListEntity, newItem: MailListEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MailListEntity, newItem: MailListEntity) = oldItem == newItem
    }

    companion object {
        const val ACCOUNT_ID = "MailListFragment.AccountId"
        const val FOLDER = "MailListFragment.Folder"

        private const val NO_ACCOUNT_ID = -333L
        private const val UNIFIED_FOLDER_ID = -200L
        private const val FOLDER_TYPE_UNIFIED = -1
        private const val FOLDER_TYPE_UNKNOWN = 6

        @JvmStatic
        fun newInstance(extras: Bundle) = MailListFragment().apply { arguments = Bundle(extras) }
    }
}
