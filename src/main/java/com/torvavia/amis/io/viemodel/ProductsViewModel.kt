/*
 * Loads every stored CountryResponse from the app-wide Realm once, when the view model is created,
 * and publishes the result through countryList. Observers get a detached list on success, or null
 * when the load throws, so they must treat null as a failed load.
 */
package com.torvavia.amis.io.viemodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvavia.amis.MainApplication
import com.torvavia.amis.model.CountryResponse
import kotlinx.coroutines.launch

class ProductsViewModel : ViewModel() {
    private val _countryList =  MutableLiveData<List<CountryResponse>?>()
    val countryList: LiveData<List<CountryResponse>?> =_countryList

    init {
        fetchCountryList()
    }


    private fun fetchCountryList() :MutableLiveData<List<CountryResponse>?>  {
        viewModelScope.launch {
            try {
                // copyFromRealm detaches the query results, so the list stays readable after the
                // write transaction ends.
                val copiedList = MainApplication.realm.write {
                    copyFromRealm(query(CountryResponse::class).find())
                }
                _countryList.value=copiedList
            } catch (e: Exception) {
                Log.e("RealmError", "Error fetching country list: ${e.message}")
                _countryList.postValue(null)
            }
        }
        return  _countryList
    }

    override fun onCleared() {
        super.onCleared()
    }
}
