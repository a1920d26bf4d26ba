/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): a small
 * working replacement with only the members that the app calls. At each query it reads the JSON
 * file named by the system property firestore.data, else stubs/firestore.json: collections by
 * name, each an array of documents {"id": …, "fields": {…}, "collections": {name: [documents]}}.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class FirebaseFirestore private constructor() {

    fun collection(path: String): CollectionReference {
        val file = File(System.getProperty("firestore.data") ?: "stubs/firestore.json")
        return CollectionReference(documents(JSONObject(file.readText()), path))
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

private fun documents(collections: JSONObject?, path: String): List<QueryDocumentSnapshot> {
    val array = collections?.optJSONArray(path) ?: JSONArray()
    return List(array.length()) { QueryDocumentSnapshot(array.getJSONObject(it)) }
}

class CollectionReference internal constructor(private val documents: List<QueryDocumentSnapshot>) {

    fun document(id: String) = DocumentReference(documents.firstOrNull { it.id == id })

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(documents))

    /** Hands the listener the collection's current documents once, on the main looper, unless removed before. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val handler = Handler(Looper.getMainLooper())
        val event = Runnable { listener.onEvent(QuerySnapshot(documents), null) }
        handler.post(event)
        return ListenerRegistration { handler.removeCallbacks(event) }
    }
}

class DocumentReference internal constructor(private val document: QueryDocumentSnapshot?) {

    fun collection(path: String) = CollectionReference(documents(document?.collections, path))
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    override fun iterator() = documents.iterator()

    /** Builds each model through its no-argument constructor and sets its fields of the same names. */
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { document ->
        clazz.getDeclaredConstructor().newInstance().also { model ->
            for (field in clazz.declaredFields) {
                if (document.fields.has(field.name)) {
                    field.isAccessible = true
                    field.set(model, document.fields.get(field.name))
                }
            }
        }
    }
}

class QueryDocumentSnapshot internal constructor(json: JSONObject) {
    internal val id: String = json.optString("id")
    internal val fields: JSONObject = json.optJSONObject("fields") ?: JSONObject()
    internal val collections: JSONObject? = json.optJSONObject("collections")

    fun getString(field: String) = fields.opt(field) as? String
}

fun interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class FirebaseFirestoreException : Exception()
