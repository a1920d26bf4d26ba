/*
 * Shows a three-column grid of apps read once from the Firestore "apps" collection. onCreateView
 * inflates the binding, sets up the grid and starts the query. The adapter is created and attached
 * only inside the success callback, so the grid stays empty until the query returns, and stays
 * empty if it fails, because no failure listener is registered. Each document becomes an AppInfo,
 * and any missing field is read as an empty string.
 */
package com.valberia.fondosdepantallaflamengo.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.valberia.fondosdepantallaflamengo.Adapter.AppsAdapter
import com.valberia.fondosdepantallaflamengo.Model.AppInfo
import com.valberia.fondosdepantallaflamengo.databinding.FragmentAppsBinding
import com.google.firebase.firestore.FirebaseFirestore

class AppsFragment : Fragment() {

    companion object {
        fun newInstance() : AppsFragment {
            return AppsFragment()
        }
    }

    lateinit var binding : FragmentAppsBinding
    lateinit var appsAdapter: AppsAdapter
    private lateinit var db: FirebaseFirestore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppsBinding.inflate(layoutInflater, container, false)
        db = FirebaseFirestore.getInstance()
        binding.rcvApps.layoutManager = GridLayoutManager(requireContext(), 3)
        getYourAppsList()
        return binding.root
    }

    private fun getYourAppsList() {
        // This list is filled inside the success callback, which runs after this method has
        // already returned.
        val appsList = ArrayList<AppInfo>()
        db.collection("apps").get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    val name = document.getString("name") ?: ""
                    val packageName = document.getString("packageName") ?: ""
                    val iconUrl = document.getString("iconUrl") ?: ""
                    appsList.add(AppInfo(name, packageName, iconUrl))
                }
                // If the fragment is detached by the time results arrive, context is null and the
                // callback returns without building an adapter.
                appsAdapter = AppsAdapter(context ?: return@addOnSuccessListener, appsList)
                binding.rcvApps.adapter = appsAdapter
            }
    }
}
