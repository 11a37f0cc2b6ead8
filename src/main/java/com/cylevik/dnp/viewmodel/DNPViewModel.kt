/*
 * Exposes the app's server calls to screens through one view model. Each public method builds or
 * forwards its arguments, hands a block to the shared request helper, and names the
 * ResultStateWrapper field that should receive the outcome. Every method returns Unit, so screens
 * read results by observing these fields. Several fields are shared by many methods, and nothing
 * here marks which call filled a shared wrapper, so two such calls fired together both land on one
 * field. Most calls pass true as the last request argument; the two paged product queries pass
 * false, and exportGoodsSummary passes callbacks instead of a wrapper.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.bean.AddRateBean
import com.cylevik.dnp.bean.BuyerCropListBean
import com.cylevik.dnp.bean.BuyerCustomerModel
import com.cylevik.dnp.bean.BuyerDetailModel
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.EditableOrderDetailModel
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.cylevik.dnp.bean.OrderHistoryModel
import com.cylevik.dnp.bean.OrderItemDetail
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.OrderLogModel
import com.cylevik.dnp.bean.OrderModel
import com.cylevik.dnp.bean.OwedBuyerModel
import com.cylevik.dnp.bean.PaymentDetailModel
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.cylevik.dnp.bean.ProductJsonOutput
import com.cylevik.dnp.bean.ProductPageWithGroupedType1Model
import com.cylevik.dnp.bean.ProductSummaryModel
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.SQLSugarPagedListSupplierProductOutput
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
import com.cylevik.dnp.bean.loginModel
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.base.viewmodel.ZKBaseModel
import com.dranerio.common.base.viewmodel.ZKBaseViewModel
import com.dranerio.common.ext.request
import com.dranerio.core.http.httpbase.ResultStateWrapper
import com.dranerio.core.http.httpbase.exception.AppException

class DNPViewModel : ZKBaseViewModel<ZKBaseModel>() {

    /**
     * Shared by login, getCurrentInfo, getSellerByid and registerSeller, so an observer here sees
     * the seller user from whichever of those calls wrote last. The fields are var, so assigning a
     * new wrapper would leave anyone still holding the old instance watching an object no method
     * writes to.
     */
    var loginData = ResultStateWrapper<loginModel>()
    /**
     * Only getCodeByAccount writes here, which keeps the verification-code result apart from the
     * login results in loginData.
     */
    var loginCode = ResultStateWrapper<Any>()
    /**
     * Only updatePwdWithVerCode writes here.
     */
    var updateResult = ResultStateWrapper<Any>()

    var shopData = ResultStateWrapper<ShopModel>()


    var summaryData = ResultStateWrapper<SummaryModel>()

    var summary7Data = ResultStateWrapper<Summary7Model>()

    /**
     * Written by both getSortedOrders and getWaitGroupSortedOrders, so a screen that uses both
     * must know which one it called last.
     */
    var sortOrderData = ResultStateWrapper<List<SortOrderModel>>()

    /**
     * Shared by getWaitGroupSortBuyer and getWaitSplitSortBuyer.
     */
    var simpleBuyerModel = ResultStateWrapper<List<SimpleBuyerModel>>()

    var buyerCustomerModel = ResultStateWrapper<List<BuyerCustomerModel>>()


    var suggestionData = ResultStateWrapper<List<SuggestionTypeModel>>()

    var mutbaleString = ResultStateWrapper<List<String>>()

    var mutbaleTypeTreeNodeData = ResultStateWrapper<List<TypeTreeNodeModel>>()

    var createOrEditProductModel = ResultStateWrapper<List<CreateOrEditProductModel>>()

    var saleTypeModel = ResultStateWrapper<CreateOrEditProductModel>()

    var orderLogModelData = ResultStateWrapper<List<OrderLogModel>>()

    var buyerDetailModel = ResultStateWrapper<BuyerDetailModel>()

    /**
     * Filled by getTempBuyer, addOnlineBuyerModel and createOfflineBuyer alike, so the same
     * observer handles a looked-up, added or newly created buyer.
     */
    var buyerModel = ResultStateWrapper<BuyerModel>()

    var orderModel = ResultStateWrapper<OrderModel>()


    var owedBuyerModel = ResultStateWrapper<OwedBuyerModel>()


    var productJsonOutput = ResultStateWrapper<ProductJsonOutput>()
    var quotDetailModel = ResultStateWrapper<QuotDetailModel>()


    var productFullTypeModel = ResultStateWrapper<ProductFullTypeModel>()


    var paymentDetailModel = ResultStateWrapper<PaymentDetailModel>()


    var productSummaryModel = ResultStateWrapper<List<ProductSummaryModel>>()
    /**
     * Written by getWaitSortGoodsByBuyerCustomer, getWaitSortGoodsByBuyer and the same-named
     * function getCustemData. Kotlin allows a property and a function to share a name, and inside
     * that function the bare name passed to request resolves to this property.
     */
    var getCustemData = ResultStateWrapper<List<OrderItemModel>>()

    /**
     * Both getOrderDeti and getOrderDetiA deliver into this field, although their blocks differ
     * and only getOrderDeti takes isTemp.
     */
    var sortOrderDetailData = ResultStateWrapper<SortOrderDetailModel>()

    var orderHistoryModel = ResultStateWrapper<OrderHistoryModel>()

    var editableOrderDetailModel = ResultStateWrapper<EditableOrderDetailModel>()


    var quotProductModel = ResultStateWrapper<List<QuotProductModel>>()


    var productPageWithGroupedType1Data = ResultStateWrapper<ProductPageWithGroupedType1Model>()

    var orderItemDetail = ResultStateWrapper<OrderItemDetail>()



    var sqlSugarPagedListSupplierProductOutput = ResultStateWrapper<SQLSugarPagedListSupplierProductOutput>()

    /**
     * The catch-all result for calls whose payload is not typed here: create, cancelCommon,
     * delete, invoiceRegistrationAdd, busiInvoiceEwmObtain, the three company calls,
     * setInvoicestoreperiod, submitSms and getSms.
     */
    var any = ResultStateWrapper<Any>()

    /**
     * Shared by pswlogin, register, foundEWM, getInvoicestoreperiod, getPDF, loginSms and
     * getMpappQrcodebyentid, so the string's meaning depends on which of these the screen last
     * started.
     */
    var str = ResultStateWrapper<String>()
    /**
     * The success flag for most edit, delete, state-change and payment actions in this class; they
     * all write here, so an observer must track which action is pending.
     */
    var bool = ResultStateWrapper<Boolean>()

    var addRateList = ResultStateWrapper<List<AddRateBean>>()

    var rateHeadData = ResultStateWrapper<InvoiceOutItemBean>()


    var selleUserList = ResultStateWrapper<List<SellerUserBean>>()

    var buyerCropListData = ResultStateWrapper<List<BuyerCropListBean>>()


    var versionInfoData = ResultStateWrapper<VersionOutputModel>()

    var sellerInfoData = ResultStateWrapper<SellerInfoBean>()

    /**
     * The caller's map is forwarded to loginBlock as it is, with no keys added or checked here.
     */
    fun login(hashMap: HashMap<String, Any>) {
        request(
            {
                loginBlock(hashMap)
            },
            loginData,
            true
        )
    }

    /**
     * Unlike login, the result goes to str rather than loginData, so a screen using password login
     * observes a string and not a loginModel.
     */
    fun pswlogin(hashMap: HashMap<String, Any>) {
        request(
            {
                pswloginBlock(hashMap)
            },
            str,
            true
        )
    }


    /**
     * Builds the request body here instead of taking a map. For example, account "a", newPassword
     * "p" and code "c" give {account=a, newPassword=p, confirm=p, code=c}.
     */
    fun updatePwdWithVerCode(account: String, newPassword: String, code: String) {
        val hashMap = HashMap<String, Any>()
        hashMap.put("account", account)
        hashMap.put("newPassword", newPassword)
        // The confirmation is always the new password itself, so any check that the two match will
        // pass, and callers cannot send a different confirmation through this method.
        hashMap.put("confirm", newPassword)
        hashMap.put("code", code)
        request(
            {
                updatePwdWithVerCodeBlock(hashMap)
            },
            updateResult,
            true
        )
    }

    fun getCodeByAccount(account: String) {
        request(
            {
                getCodeByAccountBlock(account)
            },
            loginCode,
            true
        )
    }

    /**
     * Refreshes the current user into loginData, the same field login fills, so login screens and
     * profile screens react to each other's updates.
     */
    fun getCurrentInfo() {
        request(
            {
                getCurrentInfoBlock()
            },
            loginData,
            true
        )
    }

    fun register(hashMap: HashMap<String, Any>) {
        request(
            {
                registerBlock(hashMap)
            },
            str,
            true
        )
    }

    /**
     * A null data is passed through to createBlock; this method does not reject it.
     */
    fun create(data: InvoiceOutItemBean?) {
        request(
            {
                createBlock(data)
            },
            any,
            true
        )
    }

    fun createShop(hashMap: HashMap<String, Any>) {
        request(
            {
                createShopBlock(hashMap)
            },
            shopData,
            true
        )
    }


    fun editShop(hashMap: ShopModel?) {
        request(
            {
                editShopBlock(hashMap)
            },
            bool,
            true
        )
    }

    fun createSales(hashMap: HashMap<String, Any>) {
        request(
            {
                createSalesBlock(hashMap)
            },
            bool,
            true
        )
    }

    /**
     * The seller's details reuse loginData, so fetching another seller by id replaces whatever the
     * login flow last stored there.
     */
    fun getSellerByid(id: Long?) {
        request(
            {
                getSellerByidBlock(id)
            },
            loginData,
            true
        )
    }

    fun editSales(hashMap: HashMap<String, Any>) {
        request(
            {
                editSalesBlock(hashMap)
            },
            bool,
            true
        )
    }

    fun editSaleState(hashMap: HashMap<String, Any>) {
        request(
            {
                editSaleStateBlock(hashMap)
            },
            bool,
            true
        )
    }


    fun deleteBuyer(buyerId: Long?) {
        request(
            {
                deleteBuyerBlock(buyerId)
            },
            bool,
            true
        )
    }

    fun getBuyerDetailModel(buyerId: Long?) {
        request(
            {
                getBuyerDetailModelBlock(buyerId)
            },
            buyerDetailModel,
            true
        )
    }

    fun editBuyer(hashMap: HashMap<String, Any>) {
        request(
            {
                editBuyerBlock(hashMap)
            },
            bool,
            true
        )
    }

    fun changePriceMethodModel(hashMap: HashMap<String, Any>) {
        request(
            {
                changePriceMethodModelBlock(hashMap)
            },
            bool,
            true
        )
    }

    fun getTempBuyer() {
        request(
            {
                getTempBuyerBlock()
            },
            buyerModel,
            true
        )
    }

    fun addOnlineBuyerModel(code: String?) {
        request(
            {
                addOnlineBuyerModelBlock(code)
            },
            buyerModel,
            true
        )
    }

    fun createOfflineBuyer(hashMap: HashMap<String, Any>) {
        request(
            {
                createOfflineBuyerBlock(hashMap)
            },
            buyerModel,
            true
        )
    }

    /**
     * The default is false, but the type is Boolean?, so a caller can still pass null explicitly,
     * and getSummaryBlock receives it unchanged.
     */
    fun getSummary(isOffline: Boolean? = false) {
        request(
            {
                getSummaryBlock(isOffline)
            },
            summaryData,
            true
        )
    }

    fun getSummary7(isOffline: Boolean? = false) {
        request(
            {
                getSummary7Block(isOffline)
            },
            summary7Data,
            true
        )
    }


    /**
     * Both filters default to null and are forwarded unchanged, so a call with no arguments leaves
     * any filtering by keyword or buyer to getSortedOrdersBlock.
     */
    fun getSortedOrders(keyWord: String?=null, buyerId: Long?=null) {
        request(
            {
                getSortedOrdersBlock(keyWord,buyerId)
            },
            sortOrderData,
            true
        )
    }

    /**
     * All three filters are optional and null by default; the result shares getCustemData with two
     * other pending-goods queries.
     */
    fun getWaitSortGoodsByBuyerCustomer(
        receiptDate: String?=null,
        buyerId: Long?=null,
        customerId: Long?=null
    ) {
        request(
            {
                getWaitSortGoodsByBuyerCustomerBlock(receiptDate,buyerId,customerId)

            },
            getCustemData,
            true
        )

    }
    /**
     * The same as the method above without customerId, and it writes to the same getCustemData
     * field.
     */
    fun getWaitSortGoodsByBuyer(receiptDate: String?=null,buyerId: Long?=null){
        request(
            {
                getWaitSortGoodsByBuyerBlock(receiptDate,buyerId)
            },
            getCustemData,
            true
        )

    }


    fun getWaitGroupSortedOrders(keyWord: String?=null) {
        request(
            {
                getWaitGroupSortedOrdersBlock(keyWord)
            },
            sortOrderData,
            true
        )

    }

    fun getWaitGroupSortBuyer() {
        request(
            {
                getWaitGroupSortBuyerBlock()
            },
            simpleBuyerModel,
            true
        )
    }

    fun getWaitSplitSortBuyer(receiptDate: String?=null) {
        request(
            {
                getWaitSplitSortBuyerBlock(receiptDate)

            },
            simpleBuyerModel,
            true
        )

    }

    fun getWaitSortBuyerCustomer(receiptDate: String?=null, buyerId: Long?=null) {
        request(
            {
                getWaitSortBuyerCustomerBlock(receiptDate,buyerId)
            },
            buyerCustomerModel,
            true
        )

    }
    fun getWaitSortGoodsSummary(goodsName: String?=null,receiptDate: String?=null){
        request(
            {
                getWaitSortGoodsSummaryBlock(goodsName,receiptDate)

            },
            productSummaryModel,
            true
        )

    }

    /**
     * productId has no default and must be given, though it may be null; isTemp defaults to false
     * and receiptDate to null.
     */
    fun getCustemData(productId:Long?, isTemp:Boolean?=false,receiptDate:String?=null) {
        request(
            {
                getCustemDataBlock(productId,isTemp,receiptDate)
            },
            getCustemData,
            true
        )

    }

    /**
     * isTemp defaults to false and is forwarded with orderCode; the detail lands in
     * sortOrderDetailData.
     */
    fun getOrderDeti(orderCode:String?,isTemp:Boolean?=false) {
        request(
            {
                getOrderDetiBlock(orderCode,isTemp)
            },
            sortOrderDetailData,
            true
        )
    }


    fun sortGoods(hashMap: HashMap<String, Any>) {
        request(
            {
                sortGoodsBlock(hashMap)
            },
            bool,
            true
        )
    }

    /**
     * Takes only orderCode and calls a different block from getOrderDeti, but fills the same
     * sortOrderDetailData field.
     */
    fun getOrderDetiA(orderCode:String?){
        request(
            {
                getOrderDetiABlock(orderCode)
            },
            sortOrderDetailData,
            true
        )

    }


    fun getEditableOrderDetailModel(orderCode:String?){
        request(
            {
                getEditableOrderDetailModelBlock(orderCode)
            },
            editableOrderDetailModel,
            true
        )

    }

    fun editOrderModel(hashMap: HashMap<String, Any>?){
        request(
            {
                editOrderModelBlock(hashMap)
            },
            bool,
            true
        )
    }

    /**
     * The map is nullable here, unlike most map-taking methods, and the created order arrives in
     * orderModel rather than as a flag.
     */
    fun createOfflineOrder(hashMap: HashMap<String, Any>?){
        request(
            {
                createOfflineOrderBlock(hashMap)
            },
            orderModel,
            true
        )

    }

    fun deleteOrder(orderCode: String?){
        request(
            {
                deleteOrderBlock(orderCode)
            },
            bool,
            true
        )
    }


    fun allTypes(){
        request(
            {
                allTypesBlock()
            },
            productJsonOutput,
            true
        )

    }


    fun createType(hashMap: HashMap<String, Any>){
        request(
            {
                createTypeBlock(hashMap)
            },
            productFullTypeModel,
            true
        )
    }

    fun getSuggestTypesModel(productName:String?){
        request(
            {
                getSuggestTypesModelBlock(productName)
            },
            suggestionData,
            true
        )
    }

    fun getUnitsModle(){
        request(
            {
                getUnitsModleBlock()
            },
            mutbaleString,
            true
        )
    }


    /**
     * Create and edit both write to bool, so the flag alone does not say which one just finished.
     */
    fun productCreateModel(data: CreateOrEditProductModel?){
        request(
            {
                productCreateModelBlock(data)
            },
            bool,
            true
        )

    }

    fun productEditModel(data: CreateOrEditProductModel?){
        request(
            {
                productEditModelBlock(data)
            },
            bool,
            true
        )

    }


    fun getWithGroupModel(productId:Long?){
        request(
            {
                getWithGroupModelBlock(productId)

            },
            saleTypeModel,
            true
        )

    }

    /**
     * Every filter and both paging values default to null, unlike getProductsPageMode, which
     * supplies a first page and a page size.
     */
    fun getPageWithType(
        keyWord: String?=null,
        groupName: String?=null,
        typeName: String?=null,
        subTypeName: String?=null,
        pageNum: Int?=null,
        pageSize: Int?=null
    ){
        request(
            {
                getPageWithTypeBlock(keyWord,groupName,typeName,subTypeName,pageNum,pageSize)
            },
            productPageWithGroupedType1Data,
            true
        )
    }


    fun getTypeTreeModel(){
        request(
            {
                getTypeTreeModelBlock()
            },
            mutbaleTypeTreeNodeData,
            true
        )
    }

    /**
     * With defaults, a call asks for page 1 with page size 1000; passing null for either overrides
     * the default with null.
     */
    fun getProductsPageMode(
        keyWord: String?=null,
        firstTypeId: Long?=null,
        secondTypeId: Long?=null,
        thirdTypeId: Long?=null,
        pageNum: Long?=1,
        pageSize: Long?=1000
    ){
        // One of only two calls here that pass false to request; getQuotProductsPageModel is the
        // other.
        request(
            {
                getProductsPageModeBlock(keyWord,firstTypeId,secondTypeId,thirdTypeId,pageNum,pageSize)
            },
            sqlSugarPagedListSupplierProductOutput,
            false
        )

    }


    /**
     * The offline, online and delete product methods each take the same nullable list of ids,
     * passed straight to their blocks, and all report to bool.
     */
    fun offlineProductModel(array: List<Long>?){
        request(
            {
                offlineProductModelBlock(array)
            },
            bool,
            true
        )
    }

    fun onlineProductModel(array: List<Long>?){
        request(
            {
                onlineProductModelBlock(array)
            },
            bool,
            true
        )
    }

    fun deleteProductModel(array: List<Long>?){
        request(
            {
                deleteProductModelBlock(array)
            },
            bool,
            true
        )
    }



    fun verificationPaidModel(hashMap: HashMap<String, Any>){
        request(
            {
                verificationPaidModelBlock(hashMap)
            },
            bool,
            true
        )
    }


    fun getBuyerOwedModel(buyerId:Long?=null){
        request(
            {
                getBuyerOwedModelBlock(buyerId)
            },
            owedBuyerModel,
            true
        )
    }


    /**
     * With defaults, this asks for page 1 with page size 100, a smaller default page than
     * getProductsPageMode's 1000.
     */
    fun getQuotProductsPageModel(
        productId: Long?=null,
        keyWord: String?=null,
        firstTypeId: Long?=null,
        secondTypeId: Long?=null,
        thirdTypeId: Long?=null,
        pageNum: Long?=1,
        pageSize: Long?=100
    ) {
        // Passes false like getProductsPageMode.
        request(
            {
                getQuotProductsPageModelBlock(productId,keyWord,firstTypeId,secondTypeId,thirdTypeId,pageNum,pageSize)
            },
            quotProductModel,
            false
        )
    }


    /**
     * Adding to a quotation yields an OrderItemDetail in orderItemDetail rather than a success
     * flag.
     */
    fun addtoQuotModel(hashMap: HashMap<String, Any>){
        request(
            {
                addtoQuotModelBlock(hashMap)
            },
            orderItemDetail,
            true
        )
    }



    /**
     * Takes a Long id, whereas confirmChangeModel and rejectChangeModel below take their order id
     * as a String.
     */
    fun deleteQuotationModel(orderId:Long?=null){
        request(
            {
                deleteQuotationModelBlock(orderId)
            },
            bool,
            true
        )


    }


    fun quotationCreateModel(hashMap: HashMap<String, Any>){
        request(
            {
                quotationCreateModelBlock(hashMap)
            },
            bool,
            true
        )
    }

    fun quotationEditModel(hashMap: HashMap<String, Any>){
        request(
            {
                quotationEditModelBlock(hashMap)
            },
            bool,
            true
        )
    }


    /**
     * quotId defaults to null, so a call with no argument still runs getQuotDetailModelBlock with
     * null.
     */
    fun getQuotDetailModel(quotId:Long?=null){
        request(
            {
                getQuotDetailModelBlock(quotId)
            },
            quotDetailModel,
            true
        )
    }

    fun confirmChangeModel(orderId:String?=null){
        request(
            {
                confirmChangeModelBlock(orderId)
            },
            bool,
            true
        )
    }

     fun rejectChangeModel(orderId: String?=null){
         request(
             {
                 rejectChangeModelBlock(orderId)
             },
             bool,
             true
         )
    }


    /**
     * Confirm, reject and cancel payment each take one nullable payment id and report only through
     * bool; getPaymentDetailModel is the one that returns payment data.
     */
    fun confirmPaymentModel(paymentId:Long?){
        request(
            {
                confirmPaymentModelBlock(paymentId)
            },
            bool,
            true
        )
    }

    fun rejectPaymentModel(paymentId:Long?){
        request(
            {
                rejectPaymentModelBlock(paymentId)
            },
            bool,
            true
        )
    }

    fun cancelPaymentModel(paymentId:Long?){
        request(
            {
                cancelPaymentModelBlock(paymentId)
            },
            bool,
            true
        )
    }

    fun getPaymentDetailModel(paymentId: Long?){
        request(
            {
                getPaymentDetailModelBlock(paymentId)
            },
            paymentDetailModel,
            true
        )
    }

    fun getOrderLogsModel(orderCode:String?){
        request(
            {
                getOrderLogsModelBlock(orderCode)
            },
            orderLogModelData,
            true
        )
    }


    /**
     * Both the order code and the history id are forwarded to getChangeHistoryModelBlock, and the
     * result is a single OrderHistoryModel.
     */
    fun getChangeHistoryModel(orderCode:String?,historyId:Long?){
        request(
            {
                getChangeHistoryModelBlock(orderCode,historyId)
            },
            orderHistoryModel,
            true
        )
    }

    fun rejectOrderItemModel(hashMap: HashMap<String, Any>){
        request(
            {
                rejectOrderItemModelBlock(hashMap)
            },
            bool,
            true
        )
    }

    /**
     * The result is a list of CreateOrEditProductModel in createOrEditProductModel, a different
     * field from saleTypeModel, which holds a single one.
     */
    fun getAlternativeProductsModel(productId: Long?=null){
        request(
            {
                getAlternativeProductsModelBlock(productId)
            },
            createOrEditProductModel,
            true
        )
    }

    fun tempSortingModel(hashMap: HashMap<String, Any>){
        request(
            {
                tempSortingModelBlock(hashMap)
            },
            bool,
            true
        )
    }

    /**
     * The string id is passed through and the result is a list held in addRateList.
     */
    fun getCommonUseById(id:String?){
        request(
            {
                getCommonUseByIdBlock(id)
            },
            addRateList,
            true
        )
    }

    fun getAllbySellerUserid(){
        request(
            {
                getAllbySellerUseridBlock()
            },
            selleUserList,
            true
        )
    }

    /**
     * Takes a raw string body rather than a map; delete and deleteCompany follow the same pattern
     * and also report to any.
     */
    fun cancelCommon(body:String?){
        request(
            {
                cancelCommonBlock(body)
            },
            any,
            true
        )
    }

    fun delete(body:String?){
        request(
            {
                deleteBlock(body)
            },
            any,
            true
        )
    }


    /**
     * Registering a seller fills loginData, the same field as login, so the registration result
     * reaches observers of the login result.
     */
    fun registerSeller(hashMap: HashMap<String, Any>){
        request(
            {
                registerSellerBlock(hashMap)
            },
            loginData,
            true
        )
    }


    fun invoiceRegistrationAdd(hashMap: HashMap<String, Any>){
        request(
            {
                invoiceRegistrationAddBlock(hashMap)
            },
            any,
            true
        )
    }


    fun busiInvoiceEwmObtain(id:String?){
        request(
            {
                busiInvoiceEwmObtainBlock(id)
            },
            any,
            true
        )
    }

    /**
     * No arguments; the string result joins the other results sharing str.
     */
    fun foundEWM(){
        request(
            {
                foundEWMBlock()
            },
            str,
            true
        )
    }


    /**
     * The header comes back as an InvoiceOutItemBean, the same type create accepts as input.
     */
    fun getRateHead(id:String?){
        request(
            {
                getRateHeadBlock(id)
            },
            rateHeadData,
            true
        )
    }


    fun createCompany(hashMap: HashMap<String, Any>){
        request(
            {
                createCompanyBlock(hashMap)
            },
            any,
            true
        )
    }


    fun editCompany(hashMap: HashMap<String, Any>){
        request(
            {
                editCompanyBlock(hashMap)
            },
            any,
            true
        )
    }

    fun deleteCompany(body:String?){
        request(
            {
                deleteCompanyBlock(body)
            },
            any,
            true
        )
    }

    fun getInvoicestoreperiod(){
        request(
            {
                getInvoicestoreperiodBlock()
            },
            str,
            true
        )
    }

    fun setInvoicestoreperiod(body:String?){
        request(
            {
                setInvoicestoreperiodBlock(body)
            },
            any,
            true
        )
    }

    /**
     * Both ids are nullable and forwarded in order, invoice id first; the returned value is a
     * string placed in str.
     */
    fun getPDF(invoiceid:String?,seller_enterpriseid:String?) {
        request(
            {
                getPDFBlock(invoiceid, seller_enterpriseid)
            },
            str,
            true
        )
    }

    fun loginSms(hashMap: HashMap<String, Any>){
        request(
            {
                loginSmsBlock(hashMap)
            },
            str,
            true
        )
    }

    fun submitSms(hashMap: HashMap<String, Any>){
        request(
            {
                submitSmsBlock(hashMap)
            },
            any,
            true
        )
    }

    fun getSms(hashMap: HashMap<String, Any>){
        request(
            {
                getSmsBlock(hashMap)
            },
            any,
            true
        )
    }


    /**
     * Without an argument, the default literal "dnpapp" is sent; an explicit null replaces it.
     */
    fun getVersionInfo(appName:String?="dnpapp"){
        request(
            {
                getVersionInfoBlock(appName)
            },
            versionInfoData,
            true
        )
    }

    /**
     * refresh has no default and is not nullable, so every caller must say whether to refresh.
     */
    fun getMpappQrcodebyentid(entid:String?,refresh:Boolean){
        request(
            {
                getMpappQrcodebyentidBlock(entid,refresh)
            },
            str,
            true
        )
    }

    /**
     * Despite the generic name, the result is a SellerInfoBean in sellerInfoData.
     */
    fun getById(id:String?){
        request(
            {
                getByIdBlock(id)
            },
            sellerInfoData,
            true
        )
    }

    /**
     * Unlike every other method, this one needs the activity and reports through callbacks instead
     * of a wrapper field. destFileName is required, and error falls back to defaultExportError
     * when the caller gives none.
     */
    fun exportGoodsSummary(
        baseActivity: ZKBaseActivity<*,*>,
        goodsName:String?=null,
        startDate:String?=null,
        endDate:String?=null,
        destFileName:String,
        error:(AppException)->Unit = defaultExportError

    ) {
        // Called before request, so the dialog is already up when the export block is started.
        baseActivity.showDialog()
        request(
            {
                // Only the three filters go to the block; the file name and the activity go to the
                // success handler built below.
                exportGoodsSummaryBlock(goodsName,startDate,endDate)
            },
            exportGoodsSummarySuccess(error,baseActivity,destFileName),
            exportGoodsSummaryError(baseActivity,error)
        )
    }


}
