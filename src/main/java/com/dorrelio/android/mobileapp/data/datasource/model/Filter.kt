/*
 * Holds filter options: sorting types, ratings and budgets as lists, and languages and categories
 * as maps from name to Int, all empty by default.
 */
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
     * Rebuilt on each read from the language keys in natural String order, so {"fr", "de"} gives
     * [de, fr].
     */
    val languagesList: ArrayList<String>
        get() {
            val set: Set<String> = languages.keys
            return set.toSortedSet().toMutableList() as ArrayList<String>
        }

    /**
     * Same ordering as languagesList, applied to category keys.
     */
    val categoriesList: ArrayList<String>
        get() {
            val set: Set<String> = categories.keys
            return set.toSortedSet().toMutableList() as ArrayList<String>
        }

}
