/*
 * Describes the backend HTTP endpoints as a Retrofit interface, with each path resolved against
 * the base URL that the Retrofit instance is built with. GET methods fetch reference data and
 * survey content, and some narrow the result by an id placed in the path. POST methods upload a
 * whole list of records as a single request body. Callers create an implementation from Retrofit
 * and invoke these methods to make requests.
 */
package com.torvavia.amis.rest

import com.torvavia.amis.model.Age
import com.torvavia.amis.model.AnswerParam
import com.torvavia.amis.model.AnswersResponse
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.BorderPricesResponse
import com.torvavia.amis.model.CategoryResponse
import com.torvavia.amis.model.Classification
import com.torvavia.amis.model.CountryResponse
import com.torvavia.amis.model.Grade
import com.torvavia.amis.model.LoginResponse
import com.torvavia.amis.model.MainResponse
import com.torvavia.amis.model.MarketPriceParams
import com.torvavia.amis.model.MarketPricesResponse
import com.torvavia.amis.model.MillerData
import com.torvavia.amis.model.MillerPriceResponse
import com.torvavia.amis.model.MillersResponse
import com.torvavia.amis.model.Option
import com.torvavia.amis.model.Product
import com.torvavia.amis.model.Question
import com.torvavia.amis.model.ReportTitle
import com.torvavia.amis.model.ReportsData
import com.torvavia.amis.model.ReportsResponse
import com.torvavia.amis.model.SuperMarketData
import com.torvavia.amis.model.SuperMarketResponse
import com.torvavia.amis.model.SupermarketPriceResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Call methods run only when the caller executes or enqueues them; suspend methods return
 * Response, so HTTP error codes arrive as unsuccessful responses rather than exceptions.
 * List bodies keep their element type without wildcards, which Retrofit cannot serialise.
 */
@JvmSuppressWildcards
interface ApiInterface {
    /**
     * The caller supplies the whole relative path, and encoded = true leaves any slashes in
     * fullUrl unescaped, so the path may span several segments.
     */
    @GET("{fullUrl}")
    fun login(@Path(value = "fullUrl", encoded = true) fullUrl: String): Call<LoginResponse>

    @GET("questions")
    suspend fun questions() : Response<List<Question>>

    /**
     * The id becomes a single path segment, so questionId 7 requests question_option/7; the other
     * id parameters work the same way.
     */
    @GET("question_option/{id}")
    suspend fun getQuestionOptions(@Path("id") questionId: Int) : Response<List<Option>>

    @POST("answers")
    suspend fun postAnswers(@Body answerParam: List<AnswerParam>) : Response<AnswersResponse>

    @GET("product/{id}")
    fun getProducts(@Path("id") categoryId : Int) : Call<List<Product>>

    @GET("category")
    fun categories(): Call<List<CategoryResponse>>

    @GET("country")
    fun countries(): Call<List<CountryResponse>>

    @GET("miller")
    fun millersData(): Call<MillersResponse>

    /**
     * The whole list goes out as one request body, so an empty list still issues a request.
     */
    @POST("volumes")
    suspend fun postVolumes(@Body volumeDataList : List<BorderPriceData>) : Response<BorderPricesResponse>

    @POST("millers")
    fun postMillerPrices(@Body millerDataList: List<MillerData>) : Call<MillerPriceResponse>

    @GET("smarket")
    fun superMarketData(): Call<SuperMarketResponse>

    @POST("supermarkets")
    fun postSupermarketPrices(@Body superMarketDataList: List<SuperMarketData>) : Call<SupermarketPriceResponse>

    @POST("reports")
    fun postReport(@Body reportsDataList: List<ReportsData>) : Call<ReportsResponse>

    @POST("prices")
    suspend fun postPrices(@Body marketPricesData: List<MarketPriceParams>) : Response<MarketPricesResponse>

    @GET("reports/titles")
    suspend fun getTitles() : Response<List<ReportTitle>>

    /**
     * Unlike login, user is not marked encoded, so a slash or space in it is percent-escaped and
     * stays within one path segment.
     */
    @GET("appdata/{user}")
    fun getData(
        @Path("user") user: String)
            : Call<MainResponse>

    @GET("grade/{id}")
    suspend fun getGrades(@Path("id") id: Int) : Response<List<Grade>>

    @GET("classification/{id}")
    suspend fun getClassifications(@Path("id") id: Int) : Response<List<Classification>>

    @GET("age")
    suspend fun getAge() : Response<List<Age>>
}
