/*
 * Wraps the app's server calls (questions, options per question, classifications, grades, age
 * groups and the answer upload) and local Realm storage of answers and temporary questions. Each
 * server method returns its own LiveData that emits a loading Resource and then one success or
 * error Resource, with the call made on the IO dispatcher. Errors travel as string resource ids,
 * so the screen picks the message. The fetches share only the API service read at construction,
 * while the Realm methods use the application-wide Realm instance.
 */
package com.torvavia.amis.io.viemodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.io.Resource
import com.torvavia.amis.model.Age
import com.torvavia.amis.model.AnswerParam
import com.torvavia.amis.model.Classification
import com.torvavia.amis.model.Grade
import com.torvavia.amis.model.Option
import com.torvavia.amis.model.Question
import com.torvavia.amis.model.TempQst
import com.torvavia.amis.rest.ApiInterface
import com.torvavia.amis.util.NoConnectivityException

import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read once when the view model is built. If the application instance or its service is null,
     * every call below gets a null response and emits its error Resource rather than crashing.
     */
    private val apiService: ApiInterface? = MainApplication.getInstance()?.apiService

    fun getQuestions(): LiveData<Resource<List<Question>>> {
        // Every call builds a new LiveData, so two calls make two requests; the block starts when
        // an observer becomes active.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.questions()
                if (response != null && response.isSuccessful) {
                    // A successful reply with no body throws at the double-bang, and the catch
                    // below turns that into the err_questions error.
                    emit(Resource.success(response.body()!!))
                } else {
                    emit(Resource.error(R.string.err_questions))
                }
            } catch (e: Exception) {
                // A NoConnectivityException gets its own internet message; any other failure,
                // such as a time-out or an unreadable reply, the same error as a refused request.
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_questions))
            }
        }
    }
    /**
     * Follows the same loading, then success or error, sequence as getQuestions, with the question
     * id passed straight to the request.
     */
    fun getOptions(questionId:Int): LiveData<Resource<List<Option>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.getQuestionOptions(questionId)
                if (response != null && response.isSuccessful) {
                    emit(Resource.success(response.body()!!))
                } else {
                    emit(Resource.error(R.string.err_options))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_options))
            }
        }
    }
    /**
     * The id is passed to the request unchecked; a failed or refused call emits
     * err_classifications.
     */
    fun getClassifications(id:Int): LiveData<Resource<List<Classification>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.getClassifications(id)
                if (response != null && response.isSuccessful) {
                    emit(Resource.success(response.body()!!))
                } else {
                    emit(Resource.error(R.string.err_classifications))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_classifications))
            }
        }
    }
    /**
     * Same flow as the other fetches, with err_grades as the message for a refused reply.
     */
    fun getGrades(id:Int): LiveData<Resource<List<Grade>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.getGrades(id)
                if (response != null && response.isSuccessful) {
                    emit(Resource.success(response.body()!!))
                } else {
                    emit(Resource.error(R.string.err_grades))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_grades))
            }
        }
    }
    /**
     * Takes no argument, unlike the classification and grade fetches.
     */
    fun getAge(): LiveData<Resource<List<Age>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.getAge()
                if (response != null && response.isSuccessful) {
                    emit(Resource.success(response.body()!!))
                } else {
                    emit(Resource.error(R.string.err_age))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_age))
            }
        }
    }
    /**
     * Success carries only the message string from the reply body, not the body itself; a null
     * body ends in err_uploading_data through the catch.
     */
    fun postAnswers(answersList: List<AnswerParam>): LiveData<Resource<String>>{
        return liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = apiService?.postAnswers(answersList)
                if (response != null && response.isSuccessful) {
                    emit(Resource.success(response.body()!!.message))
                } else {
                    emit(Resource.error(R.string.err_uploading_data))
                }
            } catch (e: Exception) {
                emit(Resource.error(if (e is NoConnectivityException) R.string.err_internet else R.string.err_uploading_data))
            }
        }
    }

    /**
     * Failures inside the write are only logged, so the caller returns normally and cannot tell
     * that the answer was not stored.
     */
    suspend fun saveAnswer(answerParam: AnswerParam) {
        withContext(Dispatchers.IO) {
            try {
                // The write block is one Realm transaction, and copyToRealm adds the object to it.
                MainApplication.realm.write {
                    copyToRealm(answerParam)
                }
            } catch (e: Exception) {
                Log.e("RealmError", "Error saving answer: ${e.message}")
            }
        }
    }

    // Stores the temporary question list in Realm
    suspend fun saveTempAnswer(tempQstList: List<TempQst>) {
        withContext(Dispatchers.IO) {
            try {
                MainApplication.realm.write {
                    // All copies share one transaction, so an exception on any item cancels the
                    // whole write and none of the list is kept.
                    for(qst in tempQstList){
                        copyToRealm(qst)
                    }
                }
                // Reached only when the transaction completed without throwing.
                Log.d("RealmSuccess", "Temp questions saved successfully")
            } catch (e: Exception) {
                Log.e("RealmError", "Error saving temp questions: ${e.message}")
            }
        }
    }

    // Returns all stored temporary questions
    fun getAllTempQuestions(): RealmResults<TempQst> {
        // Unlike the save methods, this runs on the caller's thread, and the query has no filter,
        // so every TempQst is returned.
        return MainApplication.realm.query<TempQst>().find()
    }
}
