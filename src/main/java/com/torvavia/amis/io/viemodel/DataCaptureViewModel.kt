/*
 * Uploads border and market price lists and reports progress as LiveData. Each method starts a
 * liveData block on the IO dispatcher. The block first emits loading and then one success or error
 * Resource. An error carries a string resource id, which depends on whether a
 * NoConnectivityException was thrown. Both methods use the API service taken once from the
 * application.
 */
package com.torvavia.amis.io.viemodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.io.Resource
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.MarketPriceParams
import com.torvavia.amis.rest.ApiInterface
import com.torvavia.amis.util.NoConnectivityException
import kotlinx.coroutines.Dispatchers

class DataCaptureViewModel : ViewModel() {

    /**
     * Null when the application instance is null. The calls below then get a null response and
     * emit err_uploading_data.
     */
    private val apiService: ApiInterface? = MainApplication.getInstance()?.apiService

    override fun onCleared() {
        super.onCleared()
    }

    fun postBorderPrices(borderPricesList: List<BorderPriceData>): LiveData<Resource<String>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.postVolumes(borderPricesList)
                if (response?.isSuccessful == true) {
                    // A successful reply with a null body makes !! throw, and the catch turns that
                    // into err_uploading_data.
                    emit(Resource.success(response.body()!!.message))
                } else {
                    emit(Resource.error(R.string.err_uploading_data))
                }
            } catch (e: Exception) {
                // Only NoConnectivityException maps to err_internet. Other exceptions, such as a
                // time-out or an unreadable reply, emit err_uploading_data.
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_uploading_data))
            }
        }
    }

    fun postMarketPrices(marketPricesData: List<MarketPriceParams>): LiveData<Resource<String>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.postPrices(marketPricesData)
                if (response?.isSuccessful == true) {
                    // orEmpty turns a null message into an empty string, so the success data here
                    // is never null.
                    emit(Resource.success(response.body()!!.message.orEmpty()))
                } else {
                    emit(Resource.error(R.string.err_uploading_data))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_uploading_data))
            }
        }
    }

}
