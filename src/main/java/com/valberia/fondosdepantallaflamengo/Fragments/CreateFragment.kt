/*
 * Keeps a three-column staggered grid in sync with the Firestore "createwallpapers" collection
 * through a snapshot listener. The listener is registered in onCreateView and fires with the
 * current documents, then again on each change. Every time it fires it rebuilds the layout manager
 * and the adapter from a fresh list. The registration is stored so onDestroyView can remove it,
 * which stops callbacks from touching a destroyed view's binding.
 */
package com.valberia.fondosdepantallaflamengo.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valberia.fondosdepantallaflamengo.Adapter.CreateAdapter
import com.valberia.fondosdepantallaflamengo.Model.CreateModel
import com.valberia.fondosdepantallaflamengo.databinding.FragmentCreateBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class CreateFragment : Fragment() {

    companion object {
        fun newIntance() : CreateFragment {
            return CreateFragment()
        }
    }

    lateinit var binding : FragmentCreateBinding
     lateinit var db: FirebaseFirestore
    private var registration: ListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateBinding.inflate(layoutInflater, container, false)
        db = FirebaseFirestore.getInstance()

        registration = db.collection("createwallpapers")
            .addSnapshotListener { snapshot, error ->
                val list = ArrayList<CreateModel>()
                // Each document is mapped to CreateModel. A null snapshot, such as one delivered
                // with an error, leaves data null, and the callback returns before touching the
                // grid.
                val data = snapshot?.toObjects(CreateModel::class.java)
                list.addAll(data ?: return@addSnapshotListener)
                binding.rcvBom.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                binding.rcvBom.adapter = CreateAdapter(requireContext(), list)
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here ties its lifetime to the view rather than to the fragment.
        registration?.remove()
    }
}
