/*
 * Shows invites as a checkable contact list and passes the selection back to the crash detection
 * screen. A presenter is created in onCreate, attached in onViewCreated after the binding exists,
 * and detached in onDestroyView. The presenter's callbacks fill the list, send the chosen contacts
 * for saving, and pop this fragment from the back stack.
 */
package com.privalio.contacts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.SelectContactBinding
import com.privalio.contacts.adapter.ContactAdapter
import com.privalio.invite.callback.InviteUpdateCallback
import com.privalio.contacts.invites.ContactSelectionPresenter
import com.privalio.ctkit.sdk.data.InviteModel
import com.privalio.features.ContactRowModel
import com.privalio.level.LevelUtil

class EmergencyContactsFragment : BaseFragment<Any>(), InviteUpdateCallback {

    companion object {
        fun newInstance(): EmergencyContactsFragment = EmergencyContactsFragment()
    }

    private var binding: SelectContactBinding? = null
    private var presenter: ContactSelectionPresenter? = null
    private var adapter: ContactAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ContactSelectionPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectContactBinding.inflate(inflater, container, false)
        binding?.let { LevelUtil.setupLevel(it.root, requireActivity(), R.id.pickADealerTitleTextView) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
    }

    override fun onError(throwable: Throwable) {
        binding?.setLoading(false)
        throwable.printStackTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's view model is the fragment itself.
        binding?.setViewModel(this)
        presenter?.attachView(this)
    }

    override fun onInvitesUpdated(invites: List<InviteModel>) {
        val fm = requireActivity().supportFragmentManager
        // The pop comes first, and the CrashDetectionFragment is then looked up among the
        // fragments that remain, so one must be present at that point.
        fm.popBackStackImmediate()
        val crashdetect =
            fm.fragments.firstOrNull { it is CrashDetectionFragment } as CrashDetectionFragment

        // Only the invites still flagged as emergency contacts are handed on.
        crashdetect.setFriends(invites.filter { it.isEmergencyContact })
    }

    override fun onCancelled() {
        // The adapter exists only after invites were appended, so before that nothing is sent.
        val contacts = adapter?.contacts
        if (contacts != null) {
            presenter?.updateEmergencyContacts(contacts)
        }
    }

    override fun onStarted() {
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    override fun onInvitesAppended(invites: List<InviteModel>) {
        val contacts = ArrayList<ContactRowModel>()

        for (it in invites) {
            // Each row starts with its invite's emergency-contact flag.
            val id = it.isEmergencyContact
            contacts.add(ContactRowModel(it, id))
        }

        // A new adapter is built on each call, so the list shows only the latest batch of invites.
        adapter = ContactAdapter(contacts, requireContext())
        adapter?.setShowCheckbox(true)

        binding?.contactList?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The label is required because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@EmergencyContactsFragment.adapter
        }

    }
}
