package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * this dataClass will use to get filters.
 */
data class Filter(
    val sortingTypes: List<String> = emptyList(),
    val languages: HashMap<String, Int> = HashMap(),
    val rating: List<Float> = emptyList(),
    val categories: HashMap<String, Int> = HashMap(),
    val budget: List<Int> = emptyList()
){
    /**
     * Keys come back in natural String order, uppercase before lowercase; empty map gives empty
     * list.
     */
    fun getLanguagesList(): ArrayList<String> {
        val set: Set<String> = languages.keys
        return set.toSortedSet().toMutableList() as ArrayList<String>
    }

    /**
     * Same ordering as getLanguagesList, applied to category keys.
     */
    fun getCategoriesList(): ArrayList<String> {
        val set: Set<String> = categories.keys
        return set.toSortedSet().toMutableList() as ArrayList<String>
    }

}
