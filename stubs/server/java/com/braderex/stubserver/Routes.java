package com.braderex.stubserver;

/**
 * The stand-in server's routing table: one line per endpoint, grouped by screen area, each pointing
 * at the handler class of its area. GET and POST reach the same handler. To add an area, write its
 * handler class (constructed from the Store) and add its lines here.
 */
final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        AccountHandlers account = new AccountHandlers(store);
        HomeHandlers home = new HomeHandlers(store, account);
        SearchHandlers search = new SearchHandlers(store, account);
        IpCloudHandlers ip = new IpCloudHandlers(store, account);
        H5Pages h5 = new H5Pages(store);
        PersonHandlers person = new PersonHandlers(store, account);
        LoginHandlers login = new LoginHandlers(store);
        ShopHandlers shop = new ShopHandlers(store, account);
        CompanyHandlers company = new CompanyHandlers(store, account);
        FindServiceHandlers find = new FindServiceHandlers(store);
        RenewalHandlers renewal = new RenewalHandlers(store, account);
        WalletHandlers wallet = new WalletHandlers(store, account, shop);
        ContractHandlers contract = new ContractHandlers(store, account);
        RiskHandlers risk = new RiskHandlers(store, account);
        BoxHandlers box = new BoxHandlers(store, account);
        TrustHandlers trusteeship = new TrustHandlers(store, account);
        PolicyHandlers policy = new PolicyHandlers(store, account);

        // ---- account: sessions, codes, register, login, passwords, user info
        s.on("/openapi/V1/provCityDistrict/shqList", home::areas);
        s.on("/openapi/V2/wtoiplogin/getSessionByUniqueKey", account::sessionByUniqueKey);
        s.on("/openapi/V2/wtoiplogin/imgCode", account::imgCode);
        s.on("/openapi/V2/newLoginAdpater/imgCode", account::imgCode);
        s.on("/openapi/V2/zsLoginAdpater/zsImgCode", account::imgCode);
        s.on("/openapi/V2/newLoginAdpater/getPhoneCode", account::phoneCodeWithImg);
        s.on("/openapi/V2/zsLoginAdpater/getzsPhoneCode", account::phoneCodeWithImg);
        s.on("/openapi/V2/quickLogin/getPhoneCode", account::phoneCode);
        s.on("/openapi/V2/wtoiplogin/getPhoneCode", account::phoneCode);
        s.on("/register/getAuthCode", account::phoneCode);
        s.on("/openapi/V2/memberapi/getPhoneCode", account::bindPhoneCode);
        s.on("/openapi/V2/newLoginAdpater/checkIsRegist", account::checkIsRegist);
        s.on("/openapi/V2/wtoiplogin/checkIsRegist", account::checkIsRegist);
        s.on("/openapi/V2/zsLoginAdpater/checkZsIsRegist", account::checkIsRegist);
        s.on("/openapi/V2/newLoginAdpater/regist", account::register);
        s.on("/openapi/V2/wtoiplogin/regist", account::register);
        s.on("/openapi/V2/zsLoginAdpater/regist", account::register);
        s.on("/openapi/V2/newLoginAdpater/login", account::login);
        s.on("/openapi/V2/wtoiplogin/login", account::login);
        s.on("/openapi/V2/quickLogin/phoneRapidLogin", account::rapidLogin);
        s.on("/openapi/V2/wtoiplogin/phoneRapidLogin", account::rapidLogin);
        s.on("/openapi/V2/memberapi/signOut", account::signOut);
        s.on("/openapi/V2/scanQRLogin/appLoginQRCode", account::scanQrLogin);
        s.on("/openapi/V2/yidun/checkCaptcha", account::checkCaptcha);
        s.on("/openapi/V2/memberapi/getPhoneChangePassword", account::changePasswordByPhone);
        s.on("/openapi/V2/newLoginAdpater/findPassStepOneAndTwo", account::findPassStepOneAndTwo);
        s.on("/openapi/V2/wtoiplogin/findPassStepOneAndTwo", account::findPassStepOneAndTwo);
        s.on("/openapi/V2/newLoginAdpater/findPassStepThree", account::findPassStepThree);
        s.on("/openapi/V2/wtoiplogin/findPassStepThree", account::findPassStepThree);
        s.on("/openapi/V2/newLoginAdpater/findPassStepFour", account::findPassStepFour);
        s.on("/openapi/V2/wtoiplogin/findPassStepFour", account::findPassStepFour);
        s.on("/openapi/V2/frontAuth/get", account::menus);
        s.on("/openapi/V2/frontAuth/getThirdLevel", account::thirdLevelMenus);
        s.on("/openapi/V2/user/account", account::account);
        s.on("/openapi/V2/user/account/updateUserInfo", account::updateUserInfo);
        s.on("/openapi/V2/user/account/updateUserCustomeInfoLoginName", account::updateUserInfo);
        s.on("/openapi/V2/user/account/phone/verification/code", account::changePhone);
        s.on("/openapi/V2/user/account/certification/save", account::saveCertification);
        s.on("/openapi/V2/wechatLogin/login23", login::weChatLogin);
        s.on("/openapi/V2/quickLogin/bindingPhone", login::bindPhone);
        s.on("/openapi/V2/goods/shoppingcart/updateNotLoging", login::syncCart);

        // ---- app start and home: version, banners, news, counts, messages
        s.on("/openapi/V2/open/activity/android/version", home::versionCheck);
        s.on("/openapi/V2/open/activity/android/versionUnencrypt", home::versionUnencrypt);
        s.on("/openapi/V2/open/activity/home/banner", home::bannerImages);
        s.on("/openapi/V2/activityBanner/getAppBanner", home::appBanners);
        s.on("/openapi/V2/advertisement/queryRotationChart", home::rotationChart);
        s.on("/openapi/V2/open/news/consultationPageNoDetails", home::newsPage);
        s.on("/openapi/V2/open/news/consultation", home::newsDetail);
        s.on("/openapi/V2/open/appindex/developments", home::developments);
        s.on("/openapi/V2/open/appindex/new/developments", home::developments);
        s.on("/openapi/V2/open/activity/app/frame/control", home::frameControl);
        s.on("/openapi/V2/open/activity/getActivityKeyWordList", home::keywords);
        s.on("/openapi/V2/user/message/noread/list", home::homeMessageCounts);
        s.on("/openapi/V2/user/message/user/center", home::personCounts);
        s.on("/openapi/V2/user/message/noRead/count", home::unreadCount);
        s.on("/openapi/V2/user/message/type", home::messageList);
        s.on("/openapi/V2/user/message/status/updateAllIsread/get", home::markAllRead);
        s.on("/openapi/V2/user/message/deleteMesage/get", home::deleteMessages);
        s.on("/openapi/V2/user/message/deleteAllMyMesage/get", home::deleteAllMessages);
        s.on("/openapi/V2/user/message/{id}", home::messageDetail);
        s.on("/openapi/V2/user/account/certification/status", home::certificationStatus);
        s.on("/openapi/V2/user/account/certification/info", home::certificationInfo);
        s.on("/files/{name}", home::picture);

        // ---- search: companies, trademarks, patents, copyrights, tech projects, policies, radar
        s.on("/openapi/V2/userBusinessVisit/getbusinessIdNamelist", search::suggestions);
        s.on("/openapi/V2/open/enterprise/findMyEnterprisePage", search::companies);
        s.on("/openapi/V2/open/enterprise/getEnterpriseGroupBy", search::companyGroups);
        s.on("/openapi/V2/open/enterprise/getEnterpriseCityGroupBy", search::companyCities);
        s.on("/openapi/V2/open/enterprise/getEnterpriseByName", search::companyByName);
        s.on("/openapi/V2/open/brand/findBrandPage", search::trademarks);
        s.on("/openapi/V2/open/trademark/pageByKeyWork", search::tradingSearch);
        s.on("/openapi/V2/open/patent/findPatentPage", search::patents);
        s.on("/openapi/V2/open/patent/findConditionGroup", search::patentGroups);
        s.on("/openapi/V2/open/patent/findCityConditionGroup", search::patentCities);
        s.on("/openapi/V2/open/softwareCopyright/findSoftwareCopyrightPage", search::softwareCopyrights);
        s.on("/openapi/V2/open/copyright/findProductCopyrightPage", search::productCopyrights);
        s.on("/openapi/V2/open/technologyProject/getNewDataPage", search::techProjects);
        s.on("/openapi/V2/open/technologyProject/getTechProjectDataPage", search::policies);
        s.on("/openapi/V2/open/domain/findDomainPage", search::domains);
        s.on("/openapi/V2/open/domain/getDomainGroupBy", search::domainGroups);
        s.on("/openapi/V2/deep/check/start", search::deepCheckStart);
        s.on("/openapi/V2/deep/check/getMyDeepCheckPage", search::deepCheckPage);
        s.on("/openapi/V2/monitor/save", search::monitorSave);
        s.on("/openapi/V2/monitor/delete", search::monitorDelete);
        s.on("/openapi/V2/open/brand/getBrandGroupBy", search::brandGroups);
        s.on("/openapi/V2/open/brand/brand/group", search::riskBrands);
        s.on("/openapi/V2/open/brand/brand/similar", search::riskBrandDetails);
        s.on("/openapi/V2/open/technologyProject/queryCityByConditions", search::techCities);
        s.on("/openapi/V2/open/technologyProject/queryByConditions", search::techGroups);
        s.on("/openapi/V2/open/technologyProject/optionsObj", search::policyOptions);
        s.on("/openapi/V2/open/enterprise/list/download", search::companyExport);

        // ---- personal centre: complete information, comments and questions, addresses
        s.on("/openapi/V2/open/enterprise/getCrmInfo", person::crmInfo);
        s.on("/openapi/V2/open/technologyProject/comment/save", person::saveComment);
        s.on("/openapi/V2/open/technologyProject/question/save", person::saveQuestion);
        s.on("/ralationMyContract/queryMyGoodsAddress", person::addresses);
        s.on("/ralationMyContract/queryMyGoodsAddressById", person::address);
        s.on("/ralationMyContract/saveGoodsAddress", person::addAddress);
        s.on("/ralationMyContract/updateGoodsAddressById", person::updateAddress);
        s.on("/ralationMyContract/deleteGoodAddressById", person::deleteAddress);

        // ---- shop: cart, orders, invoices and refunds of orders, what the confirm-order screen loads
        s.on("/openapi/V2/yun/product/getCommodityDetailNew", shop::goodsDetail);
        s.on("/openapi/V2/open/enterprise/findCompetitorInformation", shop::companyGoods);
        s.on("/openapi/V2/open/declaretec/commit/addYunIndustryUpgradeTrading", shop::upgradeRequest);
        s.on("/openapi/V2/goods/shoppingcart/add", shop::cartAdd);
        s.on("/openapi/V2/goods/shoppingcart/getCount", shop::cartCount);
        s.on("/openapi/V2/goods/shoppingcart/getList", shop::cartList);
        s.on("/openapi/V2/goods/shoppingcart/deleteBatch", shop::cartDelete);
        s.on("/openapi/V2/goods/order/generateOrder", shop::createOrder);
        s.on("/openapi/V2/goods/order/batchGenerateOrder", shop::createOrder);
        s.on("/openapi/V2/goods/order/combGenerateOrder", shop::createOrder);
        s.on("/openapi/V2/template/contract/shopping/cart", shop::cartContract);
        s.on("/openapi/V2/template/contract/order/get", shop::contractTemplates);
        s.on("/openapi/V2/invoiceInfo/writeAnInvoice", shop::writeInvoice);
        s.on("/openapi/V2/invoiceInfo/preInvoiceData", shop::invoiceDefault);
        s.on("/openapi/V2/invoiceInfo/invoiceDetail", shop::orderInvoice);
        s.on("/openapi/V2/invoiceInfo/subjectInvoice", shop::subjectInvoice);
        s.on("/openapi/V2/goods/order/list", shop::orderList);
        s.on("/openapi/V2/goods/order/orderInfo", shop::orderDetail);
        s.on("/openapi/V2/goods/order/delete", shop::orderDelete);
        s.on("/openapi/V2/goods/order/modifyAmountStatus", shop::orderMoneyStatus);
        s.on("/user/center/ralationCase/process", shop::caseDetail);
        s.on("/user/center/ralationCase/list", shop::cases);
        s.on("/openapi/V2/goods/order/scanOrderContract", shop::recognizeContract);
        s.on("/openapi/V2/yun/product/getCategory1", shop::goodsCategories);
        s.on("/openapi/V2/yun/product/getCommodityListScan", shop::goodsPage);
        s.on("/openapi/V2/yun/product/getSkuListFromCommodityId", shop::goodsSkus);
        s.on("/openapi/V2/open/activity/upload", shop::uploadPictures);
        s.on("/openapi/V2/goods/order/scanGenerateOrder", shop::submitSmartOrder);
        s.on("/openapi/V2/goods/order/scanList", shop::smartOrders);
        s.on("/openapi/V2/goods/order/scanInfo", shop::smartOrder);
        s.on("/openapi/V1/order/synch/custAccountSerialList", shop::accountSerials);
        s.on("/openapi/V1/order/synch/syncitem", shop::syncItem);
        s.on("/openapi/V2/goods/combination/purchaseOrderAssociationList", shop::relatedOrders);
        s.on("/openapi/V2/goods/combination/otherOrderAssociationList", shop::relatedContracts);
        s.on("/openapi/V2/goods/order/getTax", shop::taxes);
        s.on("/openapi/V1/order/synch/subjectInfoDetail", shop::serviceSubject);
        s.on("/openapi/V1/order/refund/applyRefund", shop::applyRefund);
        s.on("/openapi/V1/order/refund/getInfoByOrderId", shop::refundInfo);
        s.on("/openapi/V1/order/refund/selectRefundList", shop::refundList);
        s.on("/openapi/V2/memberLevelRight/getMyMemberRight", shop::memberRights);
        s.on("/openapi/V2/memberLevelRight/getCombinUserRight", shop::specialProducts);
        s.on("/openapi/V2/memberLevelRight/getCombinEquitInfo", shop::comboPrices);
        s.on("/openapi/V1/pay/get/accountInfo", shop::accountInfo);
        s.on("/openapi/V2/goods/wallet/balance", shop::walletBalance);
        s.on("/openapi/V2/goods/wallet/pay", shop::walletPay);
        s.on("/openapi/V2/goods/order/balancePayment", shop::balanceAmount);
        s.on("/openapi/V2/open/activity/remittance/information", shop::remittanceAccount);
        s.on("/openapi/V1/pay/vacancyPay", wallet::vacancyPay);
        s.on("/openapi/V2/goods/order/checkBugHuiXin", shop::checkCanBuy);
        s.on("/openapi/V2/user/account/getCertifInfoDetail", shop::certifInfo);

        // ---- IP: a company's marks, patents, copyrights, domains and needs; mark and patent details,
        // hosting; cloud service goods (combination offers, questions, orders from the pick dialogs,
        // consultations)
        s.on("/openapi/V2/open/brand/findBrandByEnterpriseId", ip::companyTrademarks);
        s.on("/openapi/V2/open/patent/getEnterprisePatents", ip::companyPatents);
        s.on("/openapi/V2/open/softwareCopyright/findEntSoftwareCopyrightPage", ip::companySoftwareCopyrights);
        s.on("/openapi/V2/open/copyright/findEntProductCopyrightPage", ip::companyProductCopyrights);
        s.on("/openapi/V2/open/domain/findEntDomainPage", ip::companyDomains);
        s.on("/openapi/V2/open/trademark/newGet", ip::companyNeeds);
        s.on("/openapi/V2/open/brand/getBrandById", ip::trademarkInfo);
        s.on("/openapi/V2/open/brand/getBrandAllDetails", ip::trademarkDetails);
        s.on("/openapi/V3/patent/limit/getPatent", ip::patentInfo);
        s.on("/openapi/V2/open/domain/getDomainById", ip::domainInfo);
        s.on("/openapi/V3/patent/limit/getPatentPDF", ip::patentPdf);
        s.on("/openapi/V2/open/cart/trust", ip::trustAdd);
        s.on("/openapi/V2/open/cart/cancelTrust", ip::trustCancel);
        s.on("/openapi/V2/goods/combination/getGoodsCombInfo", ip::combination);
        s.on("/openapi/V2/yun/product/getCommodityAnswer", ip::questions);
        s.on("/openapi/V2/open/yunorder/subOrder", ip::cloudOrder);
        s.on("/openapi/V2/open/declaretec/personal/declaration/droject", ip::consult);

        // ---- company: detail page (record, counts, people, views, hosting, renewals, report, update)
        // and the lists it opens
        s.on("/openapi/V2/open/enterprise/findMyEnterpriseById", company::detail);
        s.on("/openapi/V2/open/enterprise/findEnterpriseCount", company::counts);
        s.on("/openapi/V2/open/enterprise/getEnterprisePageviews", company::pageviews);
        s.on("/openapi/V2/open/enterprise/findEnterpriseDetailInfo", company::people);
        s.on("/openapi/V2/open/enterprise/getRenewPatentsCount", company::renewCount);
        s.on("/openapi/V2/open/checkPDF/ifPdf", company::reportReady);
        s.on("/openapi/V2/open/checkPDF/downloadPdfurl", company::reportPdf);
        s.on("/openapi/V2/open/checkPDF/sendEmailReport", company::mailReport);
        s.on("/openapi/V2/open/trust/solr/enterpriseTrustAndNotrust", company::trustCounts);
        s.on("/openapi/V2/open/cart/trustDirectly", company::trustAll);
        s.on("/openapi/V2/open/enterprise/newCompanyUpdate/update", company::updateRequest);
        s.on("/openapi/V2/open/newCompany/updateCompany", company::updateByName);
        s.on("/openapi/V2/open/newCompany/selectUpdateCompany", company::updateByNameResult);
        s.on("/openapi/V2/open/enterprise/findChangeInfoPageStatistical", company::changes);
        s.on("/openapi/V2/open/enterprise/findCoreTeamsByEnterprieId", company.list("coreTeams"));
        s.on("/openapi/V2/open/enterprise/findPartnerInfosByEnterpriseId", company.list("companyPartners"));
        s.on("/openapi/V2/open/enterprise/findAnnualReportsByEnterpriseId", company::annualReports);
        s.on("/openapi/V2/open/enterprise/findLicenceInfoByEnterpriseId", company.list("licences"));
        s.on("/openapi/V2/open/enterprise/findAdministrativePunishment", company.list("punishments"));
        s.on("/openapi/V2/open/enterprise/getBrandJudgment", company.list("judgments"));
        s.on("/openapi/V2/open/enterprise/getJudgmentById", company::judgment);
        s.on("/openapi/V2/open/enterprise/findEquityPledged", company.list("equityPledges"));
        s.on("/openapi/V2/open/enterprise/findRating", company.list("taxRatings"));
        s.on("/openapi/V2/open/enterprise/findCourtAnnouncement", company.list("courtNotices"));
        s.on("/openapi/V2/open/enterprise/findBid", company.list("bids"));
        s.on("/openapi/V2/open/enterprise/findInvestmentsByEnterprieId", company.list("companyInvestments"));
        s.on("/openapi/V2/open/enterprise/findOpenSessionAnnouncement", company.list("openSessions"));
        s.on("/openapi/V2/open/enterprise/findTradingCredit", company.list("customsCredits"));
        s.on("/openapi/V2/open/enterprise/findJudicialAssistanceByEnterpriseId", company.list("judicialAids"));
        s.on("/openapi/V2/open/enterprise/findLegalAction", company.list("legalActions"));
        s.on("/openapi/V2/open/enterprise/findWechatPublicInformation", company.list("officialAccounts"));
        s.on("/openapi/V2/open/enterprise/findQualificationCertificate", company.list("qualifications"));
        s.on("/openapi/V2/open/enterprise/recruitmentInformation", company.list("recruitments"));
        s.on("/openapi/V2/open/enterprise/findEnterpriseBusinessesByEnterprieId", company.list("companyBusinesses"));
        s.on("/openapi/V2/open/enterprise/findFinanceHistorysByEnterpriseId", company.list("financeHistories"));

        // ---- find service: service tabs, a company's products and investments, tech project detail,
        // solution level, materials of a patent order item
        s.on("/openapi/V2/yun/product/getCategorys", find::categories);
        s.on("/openapi/V2/yun/product/getCommodityListNew", find::commodities);
        s.on("/openapi/V2/open/enterprise/findProductInformation", find::products);
        s.on("/openapi/V2/open/enterprise/findInvestmentEventPageByEnterpriseId", find::investments);
        s.on("/openapi/V2/open/technologyProject/getTechnologyProjectNewById", find::techProjectDetail);
        s.on("/openapi/V2/yun/product/getCommodityFromOtherId", find::serviceOfProject);
        s.on("/openapi/V2/deep/check/adviceGrade", find::adviceGrade);
        s.on("/openapi/V1/order/synch/item/annex", find::orderItemAnnex);
        s.on("/openapi/V1/order/itemData/selectItemDataByDetailNum", find::orderItemData);

        // ---- patent renewal: fees of the renewal company's patents, estimates, renewal orders and
        // their payment requests and status, order lists and detail; patent error reports
        s.on("/openapi/V2/renewalList/renewalsInfoCount", renewal::counts);
        s.on("/openapi/V2/renewEnterprise/myRenewEnterprise", renewal::myCompany);
        s.on("/openapi/V2/renewEnterprise/addRenewEnterprise", renewal::pickCompany);
        s.on("/open/V2/reneworder/queryTrusteeshipPatentByEnteName", renewal::companyPatents);
        s.on("/openapi/V2/renewalList/add", renewal::listAdd);
        s.on("/open/V2/reneworder/queryUserPatentDetailed", renewal::userList);
        s.on("/openapi/V2/renewalList/deleteBatch", renewal::listDelete);
        s.on("/open/V2/reneworder/orderDetail", renewal::patentFees);
        s.on("/open/V2/reneworder/beforehandNew", renewal::estimate);
        s.on("/open/V2/reneworder/get/orderNo", renewal::orderNo);
        s.on("/open/V2/apppay/get/alipay/signBatch", renewal::alipay);
        s.on("/open/V2/wxpay/infoBatch", renewal::weChat);
        s.on("/open/V2/apppay/alipay/order", renewal::payStatus);
        s.on("/open/V2/reneworder/queryRenewDetailed", renewal::unpaid);
        s.on("/open/V2/reneworder/list", renewal::list);
        s.on("/open/V2/reneworder/yunRenewOrderDetailRet", renewal::detail);
        s.on("/openapi/V2/open/activity/errorCorrectionInfo", renewal::errorReport);
        s.on("/open/V2/reneworder/verifyNew", renewal::verifyNew);
        s.on("/open/V2/reneworder/updataRenewDetailed", renewal::updateInvoice);
        s.on("/openapi/V3/patent/limit/getPatentFeeInfo", renewal::feeRecords);

        // ---- wallet: phone, SMS code and pay password, records and bills, bank cards and cash-out,
        // instalment plans, coupons (offers, receiving, the account's by state, the ones an order may use)
        s.on("/openapi/V2/goods/wallet/getPhone", wallet::phone);
        s.on("/openapi/V2/goods/wallet/getMobileCode", wallet::mobileCode);
        s.on("/openapi/V2/goods/wallet/update", wallet::setPayPassword);
        s.on("/openapi/V2/goods/wallet/validatePayPassword", wallet::validatePayPassword);
        s.on("/openapi/V2/goods/wallet/modifyPayPassword", wallet::modifyPayPassword);
        s.on("/openapi/V2/goods/wallet/rechargeRecords", wallet::records);
        s.on("/openapi/V1/pay/get/trans", wallet::bills);
        s.on("/openapi/V1/pay/recharge/create/new", wallet::recharge);
        s.on("/openapi/V2/bankInfo/getBankList", wallet::bankCards);
        s.on("/openapi/V2/bankInfo/save", wallet::addBankCard);
        s.on("/openapi/V2/bankInfo/getBankInfoAndCarryIncomeToatal", wallet::cardAndIncome);
        s.on("/openapi/V2/bankInfo/sendSmsCode", wallet::cardSmsCode);
        s.on("/openapi/V2/bankInfo/withdraw", wallet::withdraw);
        s.on("/openapi/V2/fission/myRevenueStatisti", wallet::earnings);
        s.on("/openapi/V2/fission/findCarryIncomeRecordList", wallet::cashOutRecords);
        s.on("/openapi/V2/goods/order/installment/last", wallet::installmentLast);
        s.on("/openapi/V2/goods/order/installment/list", wallet::installmentList);
        s.on("/openapi/V2/goods/order/installmentOrder", wallet::installmentOrder);
        s.on("/openapi/V2/goods/order/installmentBalanceOrder", wallet::installmentRepay);
        s.on("/openapi/V2/goods/order/voucher/info", wallet::vouchers);
        s.on("/openapi/V2/goods/order/voucher/add", wallet::addVouchers);
        s.on("/openapi/V2/goods/order/voucher/update", wallet::updateVouchers);
        s.on("/open/v2/goods/coupon/getReceiveList", wallet::receiveList);
        s.on("/open/v2/goods/coupon/add", wallet::receive);
        s.on("/open/v2/goods/coupon/list", wallet::myCoupons);
        s.on("/open/v2/goods/coupon/availableList", wallet::availableForOrder);
        s.on("/open/v2/goods/coupon/getCategory1", wallet::couponCategories);
        s.on("/open/v2/goods/coupon/getCategory2", wallet::couponCategories);
        s.on("/openapi/V2/fission/incomeSources", wallet::incomeSources);

        // ---- contracts and invoices: party name change, paper contract, an order's invoice and its PDF
        s.on("/openapi/V2/user/account/getCrmInfomation", contract::crmInfo);
        s.on("/openapi/V2/goods/order/updateContCustInfo", contract::changeParty);
        s.on("/ralationMyContract/saveContractRationAddress", contract::paperContract);
        s.on("/openapi/V2/invoiceInfo/newInvoiceDetail", contract::invoiceDetail);
        s.on("/openapi/V2/invoiceInfo/invoicePdf/{orderNo}", contract::invoicePdf);
        s.on("/openapi/V1/order/synch/makeFileByConfirmInfo", contract::proxyPdf);
        s.on("/ralationMyContract/queryMyContractList", contract::myContracts);
        s.on("/openapi/V2/contract/getElectronicContract", contract::electronicContract);
        s.on("/openapi/V2/contract/pdf/{conNo}", contract::contractPdf);
        s.on("/openapi/V2/contract/generateContractNew", contract::orderContract);
        s.on("/openapi/V2/contract/orderPdf/{orderNum}", contract::orderContractPdf);
        s.on("/openapi/V2/contract/goodsPdf/{skuId}", contract::goodsContractPdf);
        s.on("/openapi/V2/contract/update", contract::changeTerms);
        s.on("/openapi/V2/contract/contractInfo", contract::paperContractDetail);
        s.on("/openapi/V2/contract/agree", contract::agreeContract);
        s.on("/openapi/V2/contract/judgeApplyContractByOrderNum", contract::judgeApplyContract);
        s.on("/openapi/V2/invoiceInfo/emailInvoice", contract::emailInvoice);
        s.on("/openapi/V2/goods/order/getAgreementTypeNew", contract::agreementTypes);
        s.on("/openapi/V2/goods/order/getAgreementType", contract::agreementTypeList);
        s.on("/openapi/V2/goods/order/modifyOrderAmount", contract::changeOrderAmount);
        s.on("/openapi/V2/contract/addContract", contract::addContract);
        s.on("/openapi/V2/template/contract/info", contract::contractDetail);
        s.on("/openapi/V2/invoiceInfo/preInvoiceDataByCrm", contract::crmInvoice);
        s.on("/openapi/V2/contract/saveContractInfoForH5", contract::contractPageContent);
        s.on("/openapi/V2/contract/add", contract::changeTerms);
        s.on("/openapi/V2/goods/order/modifyInstallmentNum", contract::changeInstallments);
        s.on("/openapi/V2/invoiceInfo/updateAloneInvoice", contract::changeInvoice);
        s.on("/openapi/V2/invoiceInfo/upload", contract::uploadInvoicePicture);

        // ---- risk: radar monitors, trademark risk reports, company checks, spot checks, contract case schedule
        s.on("/openapi/V2/monitor/list", risk::monitors);
        s.on("/openapi/V2/monitor/listNew", risk::monitorsNew);
        s.on("/openapi/V2/monitor/detail/charts", risk::charts);
        s.on("/openapi/V2/monitor/find/detailByEnterpriseId", risk::dynamics);
        s.on("/openapi/V2/mp/brand/risk/riskBrand/searchDetail", risk::riskReport);
        s.on("/openapi/V2/mp/brand/risk/report/list", risk::riskReports);
        s.on("/openapi/V2/mp/brand/risk/report/delRiskReportById", risk::deleteRiskReport);
        s.on("/openapi/V2/open/check/start", risk::startCheck);
        s.on("/openapi/V2/open/check/pollNew", risk::pollCheck);
        s.on("/openapi/V2/open/check/findCheckRecordByPage", risk::checkRecordsV2);
        s.on("/openapi/V1/check/findCheckRecordByPage", risk::checkRecords);
        s.on("/openapi/V2/open/enterprise/findSpotCheck", risk::spotCheck);
        s.on("/user/center/ralationCase/lineConnCaselist", risk::contractCases);

        // ---- safe box: folders, files, upload and delete
        s.on("/openapi/V1/safeFile/new/folderPageList", box::folders);
        s.on("/openapi/V1/safeFile/new/querySafedDiffConditionList", box::files);
        s.on("/openapi/V1/safeFile/new/deleteSafeFileList", box::delete);
        s.on("/openapi/V1/safeFile/new/upload", box::upload);
        s.on("/openapi/V1/safeFile/new/downLoad", box::download);
        s.on("/openapi/V1/safeFile/new/queryServerAndFileInfo", box::fileServices);

        // ---- trusteeship detail: a company's hosted brands, patents, copyrights and domains
        s.on("/openapi/V2/open/myTrust/trustBrand", trusteeship::brands);
        s.on("/openapi/V2/open/myTrust/trustPatent", trusteeship::patents);
        s.on("/openapi/V2/open/myTrust/trustSoftwareCopyright", trusteeship::software);
        s.on("/openapi/V2/open/trustProductCopyright/page", trusteeship::works);
        s.on("/openapi/V2/open/myTrust/trustDomain", trusteeship::domains);
        s.on("/openapi/V2/open/myTrust/enterprises", trusteeship::enterprises);
        s.on("/openapi/V2/open/cart/cancelTrustByOrgCode", trusteeship::cancelCompany);

        // ---- policy news: the account's subscription to new policies of its regions
        s.on("/openapi/V2/open/technologyProject/getProjectSubscribe", policy::subscriptionOf);
        s.on("/openapi/V2/open/technologyProject/projectSubscribe", policy::subscribe);
        s.on("/openapi/V2/open/technologyProject/citys", policy::cities);
        s.on("/openapi/V2/open/technologyProject/phone/code", policy::pushPhoneCode);
        s.on("/openapi/V2/open/technologyProject/phone/check", policy::pushPhoneCheck);

        // ---- H5 and web pages
        s.on("/h5/*", h5::page);
        s.on("/web/*", h5::page);
    }
}
