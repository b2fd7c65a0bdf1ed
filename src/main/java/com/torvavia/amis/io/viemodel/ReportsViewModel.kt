/*
 * Saves and deletes ReportsData objects in the app-wide Realm from coroutines tied to the view
 * model. The results go out through two LiveData fields: isReportStored turns true after a save,
 * and deletedItemPosition carries the removed index, or null when nothing was deleted.
 */
package com.torvavia.amis.io.viemodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvavia.amis.MainApplication
import com.torvavia.amis.model.ReportsData
import kotlinx.coroutines.launch

class ReportsViewModel : ViewModel() {

    val isReportStored = MutableLiveData<Boolean>()
    val deletedItemPosition = MutableLiveData<Int?>()

    fun saveReport(reportsData: ReportsData) {
        viewModelScope.launch {
            MainApplication.realm.write {
                copyToRealm(reportsData)
                isReportStored.postValue(true)
            }
        }
    }

    /**
     * position indexes an unfiltered query of all ReportsData. An out-of-range index throws, which
     * is caught and posts null.
     */
    fun deleteReport(position: Int) {
        viewModelScope.launch {
            MainApplication.realm.write {
                try {
                    val results = MainApplication.realm.query(ReportsData::class).find()
                    if (!results.isNullOrEmpty()) {
                        // findLatest maps the queried object into this write transaction so that
                        // delete can act on it.
                        findLatest(results[position])?.let {
                            delete(it)
                            deletedItemPosition.postValue(position)
                        } ?: run {
                            // Item not found in realm
                            deletedItemPosition.postValue(null)
                        }
                    } else {
                        // No reports stored
                        deletedItemPosition.postValue(null)
                    }
                } catch (e: Exception) {
                    // Exception occurred while deleting
                    deletedItemPosition.postValue(null)
                }
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
    }
}
