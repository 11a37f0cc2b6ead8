/*
 * Declares the HTTP contract the app uses to reach its backend, turning each suspend Kotlin
 * function into one request for login and verification codes, orders and sorting, finance and
 * payments, quotations, products, buyers, clerks, shops, and invoices and seller enterprises.
 * Retrofit generates the implementation from the annotations, so the interface holds no state and
 * imposes no call order of its own. Requests carry their data either as query parameters, where a
 * null value leaves the parameter out, or as a single body: a map, a bean, a list of ids or a bare
 * string or number. Every reply but one is decoded into ZKResponse of a bean type, and the one
 * export returns the raw streamed response.
 */
package com.cylevik.dnp.api

import com.cylevik.dnp.bean.AddRateBean
import com.cylevik.dnp.bean.BuyerCustomerModel
import com.cylevik.dnp.bean.BuyerDetailModel
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.EditableOrderDetailModel
import com.cylevik.dnp.bean.InvoiceOutBean
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.cylevik.dnp.bean.OrderHistoryModel
import com.cylevik.dnp.bean.OrderItemDetail
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.OrderLogModel
import com.cylevik.dnp.bean.OrderModel
import com.cylevik.dnp.bean.OrderProductSummaryModel
import com.cylevik.dnp.bean.OwedBuyerModel
import com.cylevik.dnp.bean.PaymentDetailModel
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.cylevik.dnp.bean.ProductJsonOutput
import com.cylevik.dnp.bean.ProductPageWithGroupedType1Model
import com.cylevik.dnp.bean.ProductSummaryModel
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.RateCodeBean
import com.cylevik.dnp.bean.RateCodeOneBean
import com.cylevik.dnp.bean.SQLSugarPagedListBuyerModel
import com.cylevik.dnp.bean.SQLSugarPagedListOrderModel
import com.cylevik.dnp.bean.SQLSugarPagedListOwedBuyerModel
import com.cylevik.dnp.bean.SQLSugarPagedListOwedOrderModel
import com.cylevik.dnp.bean.SQLSugarPagedListPaymentInfo
import com.cylevik.dnp.bean.SQLSugarPagedListSupplierProductOutput
import com.cylevik.dnp.bean.SQLSugarPagedOrderPurchaseSummary
import com.cylevik.dnp.bean.SellerInfoBean
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.bean.ShopModel
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.cylevik.dnp.bean.SortOrderModel
import com.cylevik.dnp.bean.SuggestionTypeModel
import com.cylevik.dnp.bean.Summary7Model
import com.cylevik.dnp.bean.SummaryModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.bean.VersionOutputModel
import com.cylevik.dnp.bean.WaitConfirmOrderModel
import com.cylevik.dnp.bean.WaitConfirmPaymentModel
import com.cylevik.dnp.bean.loginModel
import com.dranerio.common.http.ZKResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment the base URL carries. Because the functions suspend and, except at
 * exportGoodsSummary, do not return Response, a non-2xx status or a network failure surfaces as an
 * exception thrown at the call site rather than as a value.
 */
interface RateApi {

    /**
     * The account goes in the URL query string of a POST, so this request has no body, and
     * Retrofit URL-encodes the value.
     */
    @POST("/getVercodeByAccount")
    suspend fun getCodeByAccount(@Query("account") account: String): ZKResponse<Any>


    /**
     * The map is handed whole to the registered converter, so its keys become the body field names
     * exactly as the caller writes them, with no compile-time check on names or value types.
     */
    @POST("/phonevercode")
    suspend fun getSms(@Body data: HashMap<String, Any>): ZKResponse<Any>

    @POST("/sysUser/updatePwdWithVerCode")
    suspend fun updatePwdWithVerCode(@Body data: HashMap<String, Any>): ZKResponse<Any>

    /**
     * The payload of this login is decoded as a plain String, whereas login further down decodes
     * its payload into loginModel.
     */
    @POST("/login")
    suspend fun pswlogin(@Body data: HashMap<String, Any>): ZKResponse<String>

    /**
     * Both filters default to null, so a call with no arguments sends neither receiptDate nor
     * keyword.
     */
    @GET("/order/getWaitConfirmOrders")
    suspend fun getWaitConfirmOrders(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("keyword") keyword: String? = null
    ): ZKResponse<List<WaitConfirmOrderModel>>

    /**
     * The order code is the entire request body, not a field inside an object. Retrofit throws
     * before sending if a body argument is null, so despite the nullable type a real code must be
     * passed.
     */
    @POST("/order/confirmChange")
    suspend fun confirmChange(@Body orderCode: String?): ZKResponse<Boolean>

    /**
     * Same body shape and null rule as confirmChange; only the path differs.
     */
    @POST("/order/rejectChange")
    suspend fun rejectChange(@Body orderCode: String?): ZKResponse<Boolean>


    /**
     * Passing null or omitting orderCode sends the request with no query string at all.
     */
    @GET("/order/getOrderLogs")
    suspend fun getOrderLogs(
        @Query("orderCode") orderCode: String? = null
    ): ZKResponse<List<OrderLogModel>>

    /**
     * Unlike confirmChange and rejectChange, this rejection sends a map body, so any fields beyond
     * an order code must be put into the map by the caller.
     */
    @POST("/order/rejectOrderItem")
    suspend fun rejectOrderItem(@Body params: HashMap<String, Any>): ZKResponse<Boolean>

    /**
     * Same parameters as getWaitConfirmOrders and the same result type, aimed at a different path.
     */
    @GET("/order/getWaitBuyerConfirmOrders")
    suspend fun getWaitBuyerConfirmOrders(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("keyword") keyword: String? = null
    ): ZKResponse<List<WaitConfirmOrderModel>>

    /**
     * The default is false, not null, so the three ways to call differ: getSummary() sends
     * isOffline=false, getSummary(true) sends isOffline=true, and getSummary(null) omits the
     * parameter.
     */
    @GET("/workBench/summary")
    suspend fun getSummary(@Query("isOffline") isOffline: Boolean? = false):
            ZKResponse<SummaryModel>

    /**
     * Same isOffline defaulting as getSummary, with a different path and result type.
     */
    @GET("/workBench/summary7")
    suspend fun getSummary7(@Query("isOffline") isOffline: Boolean? = false):
            ZKResponse<Summary7Model>


    /**
     * Decodes the login payload into loginModel, the same type that getCurrentInfo, getsalesInfo
     * and getAllsales return.
     */
    @POST("/DNPLogin")
    suspend fun login(@Body data: HashMap<String, Any>): ZKResponse<loginModel>

    /**
     * The register payload is decoded as a String.
     */
    @POST("/auth/register")
    suspend fun register(@Body data: HashMap<String, Any>): ZKResponse<String>

    /**
     * Takes no arguments, so the request carries nothing from this signature.
     */
    @GET("/salesclerk/getCurrentInfo")
    suspend fun getCurrentInfo(): ZKResponse<loginModel>

    /**
     * The id has no default, so callers must pass it explicitly; a null id leaves the parameter
     * out.
     */
    @GET("/salesclerk/getInfo")
    suspend fun getsalesInfo(@Query("id") id: Long?): ZKResponse<loginModel>

    /**
     * Product type tree, decoded as a list of TypeTreeNodeModel; getQuotationTypeTree returns the
     * same shape from a different path.
     */
    @GET("/product/getTypeTree")
    suspend fun getTypeTree(): ZKResponse<List<TypeTreeNodeModel>>

    /**
     * A null projectCode leaves the parameter out of the request.
     */
    @GET("/version/getLastVersionInfo")
    suspend fun getVersionInfo(@Query("projectCode") projectCode: String?): ZKResponse<VersionOutputModel>

    /**
     * Same result type as getTypeTree, fetched from the quotation path instead.
     */
    @GET("/quotation/getTypeTree")
    suspend fun getQuotationTypeTree(): ZKResponse<List<TypeTreeNodeModel>>


    /**
     * The Kotlin parameter is named orderId, but the value goes out under the query name quotId,
     * so callers pass a quotation id here.
     */
    @GET("/quotation/getQuotDetail")
    suspend fun getQuotDetail(@Query("quotId") orderId: Long? = null):
            ZKResponse<QuotDetailModel>

    /**
     * Retrofit sends query names exactly as written, so Status and KeyWord keep their capital
     * letters; changing the case changes the parameter the server receives.
     */
    @GET("/salesclerk/list")
    suspend fun getAllsales(@Query("Status") status : String? = null, @Query("KeyWord") KeyWord : String? = null):
            ZKResponse<List<loginModel>>

    /**
     * Paging values here are Long, while getBuyerPaymentsPage and getPurchaseSummary use Int for
     * the same PageIndex and PageSize names.
     */
    @GET("/finance/queryBuyers")
    suspend fun queryBuyers(
        @Query("KeyWord") keyword: String? = null,
        @Query("PageIndex") pageIndex: Long? = null,
        @Query("PageSize") pageSize: Long? = null
    ):
            ZKResponse<SQLSugarPagedListOwedBuyerModel>

    /**
     * Extends queryBuyers with an isOffline flag and decodes into the same paged type.
     */
    @GET("/finance/getOwedBuyers")
    suspend fun getOwedBuyers(
        @Query("isOffline") isOffline: Boolean? = null,
        @Query("KeyWord") keyword: String? = null,
        @Query("PageIndex") pageIndex: Long? = null,
        @Query("PageSize") pageSize: Long? = null
    ):
            ZKResponse<SQLSugarPagedListOwedBuyerModel>

    /**
     * The dates travel as the caller-formatted strings, without conversion; any null filter is
     * omitted.
     */
    @GET("/finance/getOwedOrders")
    suspend fun getOwedOrders(
        @Query("BuyerId") BuyerId: Long? = null,
        @Query("StartDate") StartDate: String? = null,
        @Query("EndDate") EndDate: String? = null,
        @Query("PageIndex") pageIndex: Long? = null,
        @Query("PageSize") pageSize: Long? = null
    ):
            ZKResponse<SQLSugarPagedListOwedOrderModel>

    /**
     * A single payment is looked up by its id.
     */
    @GET("/finance/getPaymentDetail")
    suspend fun getPaymentDetail(
        @Query("paymentId") paymentId: Long? = null
    ): ZKResponse<PaymentDetailModel>

    /**
     * Unlike getOwedBuyers, this returns one OwedBuyerModel rather than a paged list.
     */
    @GET("/finance/getBuyerOwed")
    suspend fun getBuyerOwed(@Query("buyerId") buyerId: Long? = null): ZKResponse<OwedBuyerModel>


    /**
     * The Kotlin names PageIndex and PageSize match the query names, and both are Int.
     */
    @GET("/finance/getBuyerPaymentsPage")
    suspend fun getBuyerPaymentsPage(
        @Query("BuyerId") buyerId: Long? = null,
        @Query("PageIndex") PageIndex: Int? = null,
        @Query("PageSize") PageSize: Int? = null
    ): ZKResponse<SQLSugarPagedListPaymentInfo>

    /**
     * The map is the entire body, so the caller supplies every field the server expects.
     */
    @POST("/finance/verificationPaid")
    suspend fun verificationPaid(
        @Body data: HashMap<String, Any>
    ): ZKResponse<Boolean>

    /**
     * Same map-body shape as verificationPaid, sent to the per-order path.
     */
    @POST("/finance/orderVerificationPaid")
    suspend fun orderVerificationPaid(
        @Body data: HashMap<String, Any>
    ): ZKResponse<Boolean>

    /**
     * A null buyerId omits the parameter.
     */
    @GET("/buyer/getBuyerDetail")
    suspend fun getBuyerDetail(@Query("buyerId") buyerId: Long? = null):
            ZKResponse<BuyerDetailModel>


    /**
     * The buyer and the new price method both travel inside the map body.
     */
    @POST("/buyer/changePriceMethod")
    suspend fun changePriceMethod(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * All five filters are optional; a call with no arguments sends a bare GET with no query
     * string.
     */
    @GET("/buyer/getPurchaseSummary")
    suspend fun getPurchaseSummary(
        @Query("BuyerId") buyerId: Long? = null,
        @Query("StartDate") startDate: String? = null,
        @Query("EndDate") endDate: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
    ): ZKResponse<SQLSugarPagedOrderPurchaseSummary>

    /**
     * orderCode and historyId are both optional and sent independently.
     */
    @GET("/order/getChangeHistory")
    suspend fun getChangeHistory(
        @Query("orderCode") orderCode: String? = null,
        @Query("historyId") historyId: Long? = null
    ): ZKResponse<OrderHistoryModel>

    /**
     * @param buyerId 采购商ID
     */
    @GET("/quotation/getQuotProducts")
    suspend fun getQuotProducts(@Query("buyerId") buyerId: String? = null):
            ZKResponse<List<QuotProductModel>>


    /**
     * buyerId is a String here and in getQuotProducts, but a Long in getQuotProductsPage.
     */
    @GET("/quotation/queryProducts")
    suspend fun queryProducts(
        @Query("buyerId") buyerId: String? = null,
        @Query("keyword") keyword: String? = null
    ): ZKResponse<List<QuotProductModel>>


    // 根据筛选条件匹配后返回报价商品
    @GET("/quotation/getQuotProductsPage")
    suspend fun getQuotProductsPage(
        @Query("BuyerId") buyerId: Long? = null,
        @Query("SearchValue") searchValue: String? = null,
        @Query("ProductId1") type_1: Long? = null,
        @Query("ProductId2") type_2: Long? = null,
        @Query("ProductId3") type_3: Long? = null,
        @Query("PageIndex") pageIndex: Long? = null,
        @Query("PageSize") pageSize: Long? = null
    ): ZKResponse<List<QuotProductModel>>


    /**
     * Create and edit share the map-body shape and both decode a Boolean.
     */
    @POST("/quotation/create")
    suspend fun quotationCreate(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Which fields identify the quotation being edited is left to the caller's map.
     */
    @POST("/quotation/edit")
    suspend fun quotationEdit(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>


    /**
     * Unlike create and edit, this decodes an OrderItemDetail from the reply, not a Boolean.
     */
    @POST("/quotation/addtoQuot")
    suspend fun addtoQuot(@Body data: HashMap<String, Any>):
            ZKResponse<OrderItemDetail>

    /**
     * 删除报价单 参数 quotId
     * @param quotId Long
     */
    @POST("/quotation/delete")
    suspend fun deleteQuotation(@Body quotId: Long?):
            ZKResponse<Boolean>


    // 查询待报价客户
    @GET("/quotation/getNotQuotedCustomers")
    suspend fun getNotQuotedCustomers(@Query("keyword") keyword: String? = null):
            ZKResponse<List<QuotDetailModel>>


    // 查询已经报价客户
    @GET("/quotation/getQuotedCustomers")
    suspend fun getQuotedCustomers(@Query("keyword") keyword: String? = null):
            ZKResponse<List<QuotDetailModel>>

    /*  根据当前分类 获取所有对应的商品(含下级) */
    @GET("/product/pageWithType1s")
    suspend fun getPageWithType(
        @Query("SearchValue") searchValue: String? = null,
        @Query("ProductId1") productId1: String? = null,
        @Query("ProductId2") productId2: String? = null,
        @Query("ProductId3") productId3: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null
    ): ZKResponse<ProductPageWithGroupedType1Model>

    /**
     * The capitalised KeyWord query name is sent as written.
     */
    @GET("/onlineOrder/getWaitGroupSortedOrders")
    suspend fun getWaitGroupSortedOrders(@Query("KeyWord") keyWord: String? = null):
            ZKResponse<List<SortOrderModel>>

    /**
     * Takes no arguments and lists buyers as SimpleBuyerModel.
     */
    @GET("/onlineOrder/getWaitGroupSortBuyer")
    suspend fun getWaitGroupSortBuyer():
            ZKResponse<List<SimpleBuyerModel>>

    /**
     * sorting and sorting1 share one signature; the function the caller picks decides which path
     * receives the map.
     */
    @POST("/onlineOrder/sorting")
    suspend fun sorting(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Same body and result type as sorting, sent to the sorting1 path.
     */
    @POST("/onlineOrder/sorting1")
    suspend fun sorting1(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * tempSorting and tempSorting1 mirror sorting and sorting1 on the tempSorting paths.
     */
    @POST("/onlineOrder/tempSorting")
    suspend fun tempSorting(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Same map-body shape as tempSorting, sent to the tempSorting1 path.
     */
    @POST("/onlineOrder/tempSorting1")
    suspend fun tempSorting1(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Both filters are optional and omitted when null.
     */
    @GET("/onlineOrder/getWaitSortBuyerCustomer")
    suspend fun getWaitSortBuyerCustomer(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerId") buyerId: Long? = null,
    ):
            ZKResponse<List<BuyerCustomerModel>>

    /**
     * 获取所有待分拣的采购商分单
     * @param buyerId 采购商id
     */
    @GET("/onlineOrder/getWaitSortedOrders")
    suspend fun getwaitSortedOrders(
        @Query("KeyWord") KeyWord: String? = null,
        @Query("buyerId") buyerId: Long? = null,
        @Query("isSplit") isSplit: Boolean? = true
    ): ZKResponse<List<SortOrderModel>>


    /**
     * This and getWaitSortGoodsByBuyer1 take the same parameters and decode the same list type,
     * differing only in path.
     */
    @GET("/onlineOrder/getWaitSortGoodsByBuyer")
    suspend fun getWaitSortGoodsByBuyer(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerId") buyerId: Long? = null,

        ):
            ZKResponse<List<OrderItemModel>>

    /**
     * Paired with getWaitSortGoodsByBuyer; callers choose between them by which path they need.
     */
    @GET("/onlineOrder/getWaitSortGoodsByBuyer1")
    suspend fun getWaitSortGoodsByBuyer1(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerId") buyerId: Long? = null,

        ):
            ZKResponse<List<OrderItemModel>>

    /**
     * Adds customerId to the per-buyer filters.
     */
    @GET("/onlineOrder/getWaitSortGoodsByBuyerCustomer")
    suspend fun getWaitSortGoodsByBuyerCustomer(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerId") buyerId: Long? = null,
        @Query("customerId") customerId: Long? = null,
    ):
            ZKResponse<List<OrderItemModel>>

    /**
     * Mirrors getWaitSortGoodsByBuyerCustomer on the path ending in 1.
     */
    @GET("/onlineOrder/getWaitSortGoodsByBuyerCustomer1")
    suspend fun getWaitSortGoodsByBuyerCustomer1(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerId") buyerId: Long? = null,
        @Query("customerId") customerId: Long? = null,
    ):
            ZKResponse<List<OrderItemModel>>


    /**
     * The function name differs from the path it calls, getWaitSortBuyer. buyerName is typed Long,
     * so a value goes out as its decimal text.
     */
    @GET("/onlineOrder/getWaitSortBuyer")
    suspend fun getWaitSplitSortBuyer(
        @Query("receiptDate") receiptDate: String? = null,
        @Query("buyerName") buyerName: Long? = null,

        ):
            ZKResponse<List<SimpleBuyerModel>>

    /**
     * Same filters as exportGoodsSummary; this one decodes the rows instead of streaming a file.
     */
    @GET("/onlineOrder/goodsSummary")
    suspend fun getGoodSummary(
        @Query("goodsName") goodsName: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
    ): ZKResponse<List<OrderProductSummaryModel>>


    @GET("/onlineOrder/exportGoodsSummary")
    @Streaming
    suspend fun exportGoodsSummary(
        @Query("goodsName") goodsName: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): Response<ResponseBody>


    /**
     * isTemp defaults to null, so it is sent only when the caller sets it.
     */
    @GET("/onlineOrder/selectedGoodsDetail")
    suspend fun getgoodSDetail(
        @Query("productId") productId: Long? = null,
        @Query("isTemp") isTemp: Boolean? = null,
        @Query("receiptDate") receiptDate: String? = null,
    ):
            ZKResponse<List<OrderItemModel>>

    /**
     * Both filters are optional and omitted when null.
     */
    @GET("/onlineOrder/getWaitSortGoodsSummary")
    suspend fun getWaitSortGoodsSummary(
        @Query("goodsName") goodsName: String? = null,
        @Query("receiptDate") receiptDate: String? = null,
    ):
            ZKResponse<List<ProductSummaryModel>>

    /**
     * Eight optional filters, each sent only when non-null; PayStatus is an Int and IsOffline a
     * Boolean.
     */
    @GET("/onlineOrder/getPage")
    suspend fun getOrderPage(
        @Query("BuyerId") buyerId: Long? = null,
        @Query("KeyWord") keyWord: String? = null,
        @Query("StartDate") startDate: String? = null,
        @Query("EndDate") endDate: String? = null,
        @Query("PayStatus") payStatus: Int? = null,
        @Query("IsOffline") IsOffline: Boolean? = null,
        @Query("PageIndex") PageIndex: Int? = null,
        @Query("PageSize") PageSize: Int? = null
    ):
            ZKResponse<SQLSugarPagedListOrderModel>


    //  如果是线上订单 获取分拣之前的单子信息，  isTemp为true， 否则 为空或是false
    @GET("/onlineOrder/getOrderDetail")
    suspend fun getOrderDetail(
        @Query("orderCode") orderCode: String?,
        @Query("isTemp") isTemp: Boolean?
    ):
            ZKResponse<SortOrderDetailModel>

    // 删除线上零售订单  onlineOrder/deleteOrder           orderCode 字符串 必传参数
    @POST("/onlineOrder/deleteOrder")
    suspend fun deleteOrder(@Body orderCode: String?): ZKResponse<Boolean>


    /**
     * The nullable map type does not make null acceptable: Retrofit refuses a null body argument.
     */
    @POST("/onlineOrder/editOrder")
    suspend fun editOrder(@Body orderData: HashMap<String, Any>?): ZKResponse<Boolean>

    /**
     * Takes only orderCode, while getOrderDetail also takes isTemp, and both decode
     * SortOrderDetailModel.
     */
    @GET("/onlineOrder/getOrderDetailA")
    suspend fun getOrderDetailA(@Query("orderCode") orderCode: String?):
            ZKResponse<SortOrderDetailModel>


    /**
     * This and getWaitBuyerConfirmPayments share the same three optional filters and result type.
     */
    @GET("/finance/getWaitConfirmPayments")
    suspend fun getWaitConfirmPayments(
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("keyword") keyword: String? = null,
    ): ZKResponse<List<WaitConfirmPaymentModel>>

    /**
     * Same parameters as getWaitConfirmPayments, sent to the buyer-side path.
     */
    @GET("/finance/getWaitBuyerConfirmPayments")
    suspend fun getWaitBuyerConfirmPayments(
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("keyword") keyword: String? = null,
    ): ZKResponse<List<WaitConfirmPaymentModel>>

    // 采购商取消付款 paymentId
    @POST("/finance/cancelPayment")
    suspend fun cancelPayment(@Body paymentId: Long?): ZKResponse<Boolean>


    // 卖家确权付款 paymentId
    @POST("/finance/confirmPayment")
    suspend fun confirmPayment(@Body paymentId: Long?): ZKResponse<Boolean>

    // 卖家拒绝付款 paymentId
    @POST("/finance/rejectPayment")
    suspend fun rejectPayment(@Body paymentId: Long?): ZKResponse<Boolean>

    //////////////////////////// 品类商品切换////////////////////
    @GET("/product/allTypes")
    suspend fun allTypes(): ZKResponse<ProductJsonOutput>

    /**
     * A null productName omits the parameter.
     */
    @GET("/product/getSuggestTypes")
    suspend fun getSuggestTypes(@Query("productName") productName: String?): ZKResponse<List<SuggestionTypeModel>>

    /**
     * Looks up one product and decodes it into CreateOrEditProductModel, the same type
     * productCreate2 and productEdit send.
     */
    @GET("/product/getWithGroup")
    suspend fun getWithGroup(@Query("productId") productId: Long?):
            ZKResponse<CreateOrEditProductModel>

    /**
     * This and getAlternativeProducts take the same argument and decode the same list type, on
     * different paths.
     */
    @GET("/product/getAltProducts")
    suspend fun getAltProducts(@Query("productId") productId: Long? = null):
            ZKResponse<List<CreateOrEditProductModel>>

    /**
     * Same shape as getAltProducts, aimed at the getAlternativeProducts path.
     */
    @GET("/product/getAlternativeProducts")
    suspend fun getAlternativeProducts(@Query("productId") productId: Long? = null):
            ZKResponse<List<CreateOrEditProductModel>>

    /**
     * Takes no arguments and returns one BuyerModel.
     */
    @GET("/offlinebuyer/getTempBuyer")
    suspend fun getTempBuyer(): ZKResponse<BuyerModel>


    //buyer/all
    @GET("/buyer/all")
    suspend fun getAllbuyer(
        @Query("KeyWord") keyWord: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") PageSize: Int? = null,
        @Query("IsOffline") IsOffline: Boolean? = null,
    ):
            ZKResponse<SQLSugarPagedListBuyerModel>

    /**
     * The code is the whole request body, so the null-body rule applies.
     */
    @POST("/buyer/addOnlineBuyer")
    suspend fun addOnlineBuyer(@Body code: String?): ZKResponse<BuyerModel>

    /*  获取产品规格  */
    @GET("/product/getUnits")
    suspend fun getUnits(): ZKResponse<List<String>>

    /**
     * The id list is sent as the entire body; an empty list still sends a request with an empty
     * list.
     */
    @POST("/product/offline")
    suspend fun offlineProduct(@Body productsIds: List<Long>?):
            ZKResponse<Boolean>

    /**
     * Same body shape as offlineProduct, sent to the online path.
     */
    @POST("/product/online")
    suspend fun onlineProduct(@Body productsIds: List<Long>?):
            ZKResponse<Boolean>

    /**
     * Same id-list body as offlineProduct and onlineProduct.
     */
    @POST("/product/del")
    suspend fun delProduct(@Body productsIds: List<Long>?):
            ZKResponse<Boolean>

    /**
     * Category filters ProductId1 to ProductId3 are Long here, but String in getPageWithType.
     */
    @GET("/product/getProductsPage")
    suspend fun getProductsPage(
        @Query("SearchValue") searchValue: String? = null,
        @Query("ProductId1") productId1: Long? = null,
        @Query("ProductId2") productId2: Long? = null,
        @Query("ProductId3") productId3: Long? = null,
        @Query("PageIndex") pageIndex: Long? = null,
        @Query("PageSize") pageSize: Long? = null
    ):
            ZKResponse<SQLSugarPagedListSupplierProductOutput>


    /**
     * productCreate2 and productEdit accept a nullable model, while productCreate requires a
     * non-null one; at runtime all three need a non-null body.
     */
    @POST("/product/create2")
    suspend fun productCreate2(
        @Body buyer: CreateOrEditProductModel?
    ): ZKResponse<Boolean>

    /**
     * Same model and nullability as productCreate2, sent to the edit2 path.
     */
    @POST("/product/edit2")
    suspend fun productEdit(
        @Body buyer: CreateOrEditProductModel?
    ): ZKResponse<Boolean>

    /**
     * The non-null parameter type enforces at compile time what Retrofit requires at runtime.
     */
    @POST("/product/create")
    suspend fun productCreate(
        @Body buyer: CreateOrEditProductModel
    ): ZKResponse<Boolean>

    /**
     * The shop is sent as a map, but editShop sends a ShopModel, the same type this call decodes
     * from the reply.
     */
    @POST("/shop/create")
    suspend fun createShop(@Body shop: HashMap<String, Any>):
            ZKResponse<ShopModel>


    /**
     * The reply is decoded as the created ProductFullTypeModel.
     */
    @POST("/product/createType")
    suspend fun createType(@Body data: HashMap<String, Any>):
            ZKResponse<ProductFullTypeModel>

    // 管理步骤对应的接口
    @POST("/buyer/create")
    suspend fun createBuyer(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Same map-body shape as createBuyer.
     */
    @POST("/buyer/edit")
    suspend fun editBuyer(@Body data: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * The buyer id is the whole body.
     */
    @POST("/buyer/remove")
    suspend fun deleteBuyer(@Body buyerId: Long?): ZKResponse<Boolean>

    /**
     * Create, edit and changeStatus for clerks all send a map and decode a Boolean.
     */
    @POST("/salesclerk/create")
    suspend fun createSales(@Body sales: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Same map-body shape as createSales.
     */
    @POST("/salesclerk/edit")
    suspend fun editSales(@Body sales: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * Which status to set goes inside the map.
     */
    @POST("/salesclerk/changeStatus")
    suspend fun changeStatusSales(@Body sales: HashMap<String, Any>):
            ZKResponse<Boolean>

    /**
     * The shop is sent as a typed ShopModel rather than a map.
     */
    @POST("/shop/edit")
    suspend fun editShop(@Body shop: ShopModel?):
            ZKResponse<Boolean>

    /**
     * Returns the created BuyerModel rather than a Boolean.
     */
    @POST("/offlinebuyer/createOfflineBuyer")
    suspend fun createOfflineBuyer(@Body data: HashMap<String, Any>):
            ZKResponse<BuyerModel>

    /**
     * Returns the created OrderModel.
     */
    @POST("/order/createOfflineOrder")
    suspend fun createOfflineOrder(@Body data: HashMap<String, Any>?):
            ZKResponse<OrderModel>

    /**
     * Decodes EditableOrderDetailModel for one order code.
     */
    @GET("/onlineOrder/getEditableOrderDetail")
    suspend fun getEditableOrderDetail(@Query("orderCode") orderCode: String?):
            ZKResponse<EditableOrderDetailModel>

    ///api/app/invoice/getsellerinvoices
    // EntId 卖家id        Keyword        关键词         StartTime        开始时间起始        EndTime   结束时间起始         Status          发票状态         Statuses         发票状态集合         Pageindex         页码        Pagesize    每页最大数量
    @GET("/api/app/invoice/getsellerinvoices")
    suspend fun getSellerInvoices(
        @Query("EntId") entId: String,
        @Query("Keyword") keyword: String,
        @Query("StartTime") startTime: String,
        @Query("EndTime") endTime: String,
        @Query("Status") status: String,
        @Query("Statuses") statuses: List<String>,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
    ): ZKResponse<InvoiceOutBean>


    /**
     * Retrofit repeats a List query value once per element, so spmcList ["a","b"] yields
     * spmc=a&spmc=b, and an empty list sends no spmc at all.
     */
    @GET("/api/app/invoice/wpznbmlist")
    suspend fun wpznbmlist(
        @Query("seller_EnterpriseID") sellerId: String,
        @Query("spmc") spmcList: List<String>
    ): ZKResponse<List<RateCodeOneBean>>

    /**
     * The single-name form of wpznbmlist; it decodes RateCodeBean instead of RateCodeOneBean.
     */
    @GET("/api/app/invoice/wpznbm")
    suspend fun wpznbm(
        @Query("seller_EnterpriseID") id: String,
        @Query("spmc") spmc: String
    ): ZKResponse<List<RateCodeBean>>


    /**
     * Both values are optional query strings; the reply payload is a String.
     */
    @GET("/api/app/invoice/hqfpxzdz")
    suspend fun getPDF(
        @Query("invoiceid") invoiceid: String?,
        @Query("seller_enterpriseid") seller_enterpriseid: String?
    ): ZKResponse<String>


    /**
     * A null id omits the parameter.
     */
    @GET("/api/app/sellerenterprise/getbyid")
    suspend fun getById(
        @Query("id") id: String?
    ): ZKResponse<SellerInfoBean>

    /**
     * Create and edit share the map body and leave the reply payload untyped as Any.
     */
    @POST("/api/app/sellerenterprise/create")
    suspend fun createCompany(@Body params: HashMap<String, Any>): ZKResponse<Any>

    /**
     * Same map-body shape and untyped reply as createCompany.
     */
    @POST("/api/app/sellerenterprise/edit")
    suspend fun editCompany(@Body params: HashMap<String, Any>): ZKResponse<Any>


    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set to true is used to send the id as the body.
     */
    @HTTP(method = "DELETE", path = "/api/app/sellerenterprise/delete", hasBody = true)
    suspend fun deleteCompany(@Body id: String?): ZKResponse<Any>


    /**
     * Takes no arguments and lists SellerUserBean entries.
     */
    @GET("/api/app/sellerenterprise/getallbyselleruserid")
    suspend fun getAllbySellerUserid(): ZKResponse<List<SellerUserBean>>

    // 登录
    @POST("/api/app/invoice/loginsms")
    suspend fun loginSms(@Body params: HashMap<String, Any>): ZKResponse<String>

    // 获取二维码
    @GET("/api/app/invoice/busiinvoiceewminfo/{seller_enterpriseid}")
    suspend fun foundEWM(@Path("seller_enterpriseid") sellerId: String): ZKResponse<String>

    /**
     * refresh is a non-null Boolean, so it is sent on every call, while a null sellerId omits
     * entid.
     */
    @GET("/api/common/wxfunction/getmpappqrcodebyentid")
    suspend fun getMpappQrcodebyentid(
        @Query("entid") sellerId: String?,
        @Query("refresh") refresh: Boolean
    ): ZKResponse<String>

    // 生成二维码
    @GET("/api/app/invoice/busiinvoiceewmobtain/{seller_enterpriseid}")
    suspend fun busiInvoiceEwmObtain(@Path("seller_enterpriseid") sellerId: String?): ZKResponse<Any>

    // 设置周期
    @POST("/api/app/config/updateinvoicestoreperiod")
    suspend fun setInvoicestoreperiod(@Body body: String?): ZKResponse<Any>


    // 获取周期
    @GET("/api/app/config/getinvoicestoreperiod")
    suspend fun getInvoicestoreperiod(): ZKResponse<String>


    /**
     * Decodes InvoiceOutItemBean, the same type that create sends as its body.
     */
    @GET("/api/app/invoicetitle/sellergetbyid")
    suspend fun getRateHead(@Query("id") id: String?): ZKResponse<InvoiceOutItemBean>


    /**
     * The invoice bean is the entire body, and the reply payload is left untyped as Any.
     */
    @POST("/api/app/invoice/open")
    suspend fun create(@Body data: InvoiceOutItemBean?): ZKResponse<Any>
    // 创建账号
    @POST("/api/app/invoice/invoiceregistrationadd")
    suspend fun invoiceRegistrationAdd(@Body params: HashMap<String, Any>): ZKResponse<Any>

    // 发送短信
    @POST("/api/app/invoice/submitsms")
    suspend fun submitSms(@Body params: HashMap<String, Any>): ZKResponse<Any>

    // 获取常用
    @GET("/api/app/taxitem/getcommonsusebyentid")
    suspend fun getCommonUseById(@Query("entid") entid : String?): ZKResponse<List<AddRateBean>>

    // 注册卖家
    @POST("/api/common/auth/registerseller")
    suspend fun registerSeller(@Body params: HashMap<String, Any>): ZKResponse<loginModel>

    // 删除常用
    @POST("/api/app/taxitem/cancelcommonuse")
    suspend fun cancelCommon(@Body entid : String?): ZKResponse<Any>

    // 删除发票
    @HTTP(method = "DELETE", path = "/api/app/invoice/delete", hasBody = true)
    suspend fun delete(@Body invoiceno : String?): ZKResponse<Any>
}
