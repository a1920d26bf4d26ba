/*
 * Shows a horizontal row of categories above a three-column staggered grid holding the selected
 * category's wallpapers, and keeps both live from Firestore. onViewCreated binds the inflated
 * view, attaches a single BomAdapter with an empty list, loads the Constant.ID_HOME category and
 * starts listening to the "categories" collection. Tapping a category sets the title and calls
 * loadCategoryImages, which swaps the wallpaper listener so that only one category feeds the grid
 * at a time. onDestroyView removes both listener registrations.
 */
package com.valberia.fondosdepantallaflamengo.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valberia.fondosdepantallaflamengo.Adapter.BomAdapter
import com.valberia.fondosdepantallaflamengo.Adapter.CatAdapter
import com.valberia.fondosdepantallaflamengo.Constant
import com.valberia.fondosdepantallaflamengo.Model.BomModel
import com.valberia.fondosdepantallaflamengo.Model.catModel
import com.valberia.fondosdepantallaflamengo.R
import com.valberia.fondosdepantallaflamengo.databinding.FragmentHomeBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class HomeFragment : Fragment() {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    lateinit var binding: FragmentHomeBinding
    private lateinit var bomAdapter: BomAdapter
    private lateinit var db: FirebaseFirestore
    /**
     * Set by each wallpaper snapshot to the ID of the category that produced it.
     */
    private var lastCategoryID: String? = null
    private var categoriesListener: ListenerRegistration? = null
    private var wallpaperListener: ListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here and bound in onViewCreated, so binding can only be used from
        // that point on.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)
        db = FirebaseFirestore.getInstance()

        binding.rcvCat.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Initialize bomAdapter
        bomAdapter = BomAdapter(requireContext(), arrayListOf())
        // The adapter is created once and reused; loadCategoryImages replaces the contents of its
        // list in place rather than attaching a new adapter.
        binding.rcvBom.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rcvBom.adapter = bomAdapter

        // Load initial category
        val firstCategoryID = Constant.ID_HOME
        // The grid starts filling with the home category before any categories arrive, so
        // wallpapers can appear while the category row is still loading.
        loadCategoryImages(firstCategoryID)

        categoriesListener = db.collection("categories").addSnapshotListener { snapshot, error ->
            if (error != null) {
                // On a listener error, the category row is left as it was.
                return@addSnapshotListener
            }
            // A null snapshot yields an empty list, which gives an empty category row.
            val data: List<catModel> = snapshot?.toObjects(catModel::class.java) ?: emptyList()
            // Every snapshot builds a new CatAdapter and a new click listener, so the whole row is
            // rebuilt on each change to the categories.
            val adapter = CatAdapter(requireContext(), data)
            binding.rcvCat.adapter = adapter
            adapter.setOnItemClickListener { category ->
                binding.titledwo.text = category.name
                loadCategoryImages(category.id)
            }
        }
    }

    fun loadCategoryImages(categoryID: String) {
        // Each call registers a listener that fires with the current wallpapers and again on every
        // change to that subcollection, and removes the previous call's listener.
        wallpaperListener?.remove()
        wallpaperListener = db.collection("categories").document(categoryID).collection("wallpaper")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // On error, the grid keeps the contents it already had.
                    return@addSnapshotListener
                }
                val newList: List<BomModel> = snapshot?.toObjects(BomModel::class.java) ?: emptyList()

                // Clear the existing list and add new data
                bomAdapter.listBestOfTheMonth.clear()
                bomAdapter.listBestOfTheMonth.addAll(newList)
                // The whole list is replaced, so the full data set is redrawn rather than
                // individual items.
                bomAdapter.notifyDataSetChanged()

                // Update the last loaded category ID
                lastCategoryID = categoryID
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing both listeners stops their callbacks from using the binding of a destroyed
        // view.
        categoriesListener?.remove()
        wallpaperListener?.remove()
    }
}
