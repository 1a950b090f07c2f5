/*
 * Builds the JSON request objects the app sends to its server; nothing here sends them. Every
 * builder except createWorkOrder returns an envelope with a "head" member from getHeadJSONObject
 * and a "body" member holding that call's parameters. The head carries the target controller, the
 * method name, an optional token, the app version code, a device number and a request type, read
 * through the application context cached in a static field when the class is first loaded. Apart
 * from that cached context the builders share no state, so they can be called in any order. Every
 * builder except getHeadJSONObject catches JSONException, prints the trace and returns null, so
 * callers must check for null before use.
 */
package com.cydatra.freelyhealth.server.requestmanage;

import android.content.Context;
import android.text.TextUtils;

import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.mine.HealthHistory;
import com.cydatra.freelyhealth.model.mine.HealthHistoryRecord;
import com.cydatra.freelyhealth.server.base.Urls;
import com.cydatra.freelyhealth.utils.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static builders and is never instantiated in the shown code. Nearly every builder
 * follows one pattern: make an empty envelope, build the head through getHeadJSONObject, fill a
 * body object, then attach both under "head" and "body". When a String argument is null,
 * org.json's put removes the key instead of storing a null value, so a null argument simply drops
 * that field from the body unless the builder guards it first.
 */
public class RequestManage {

    private static final String TAG = "RequestManage";
    /**
     * Captured once, when the class is initialised, from CommonApplication and never refreshed
     * afterwards. getHeadJSONObject reads it for the version code and the device number, so
     * whatever context is available at first use is the one every later request relies on.
     */
    private static Context mContext = CommonApplication.getCommonApplicationContext();

    /**
     * Builds the shared header used by every envelope builder except createWorkOrder. target names
     * the server controller and method names the action on it. The token is added only when
     * TextUtils.isEmpty reports it non-empty, so passing "" or null, as the anonymous builders do,
     * produces a head with no token key at all. This method does not catch JSONException; it
     * passes the exception to its caller, and each caller's catch block turns it into a null
     * result.
     */
    public static JSONObject getHeadJSONObject(String target, String method, String token) throws JSONException {
        JSONObject head = new JSONObject();
        head.put("target", target);
        head.put("method", method);
        if (!TextUtils.isEmpty(token)) {
            head.put("token", token);
        }
        // Prefixing "" turns the version code into a string, so the server receives "42" rather
        // than the number 42 when the version code is 42.
        String versioncode = "" + AppUtils.getAppVersionCode(mContext);
        head.put("versioncode", versioncode);
        String devicenum = AppUtils.getPhoneId(mContext);
        // Falls back to a fixed device number when the lookup yields null or an empty string, so
        // the head is never sent without a devicenum value.
        if (TextUtils.isEmpty(devicenum)) {
            devicenum = "121";
        }
        // The "" prefix keeps the stored value a String, matching versioncode, and because
        // devicenum can no longer be empty at this point the key is always present in the head.
        head.put("devicenum", "" + devicenum);
        // fromtype comes from a shared constant rather than an argument, so every request built
        // here reports the same origin type.
        head.put("fromtype", Urls.REQUEST_TYPE);
        return head;
    }

    /**
     * Builds the logout request. The body is an empty object, and the caller's token goes into the
     * head, where getHeadJSONObject omits it when it is empty. The returned envelope has exactly
     * two keys, "head" and "body"; a JSONException raised while building the head is caught below
     * and yields null instead of a partial object.
     */
    public static JSONObject logout(String token) {
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("loginControl", "logout", token);
            JSONObject requestBody = new JSONObject();
            body.put("head", head);
            body.put("body", requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /*
     * get captcha
     */
    public static JSONObject getCaptCha(String phone) {
        // Builds the captcha request under the openControl target with the "getEnter" method. It
        // passes an empty token, so the head carries no token key and the request can be built
        // before the user has logged in. The body holds only the phone argument; if phone is null,
        // org.json drops the key and the body is sent empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("openControl", "getEnter", "");
            JSONObject requestBody = new JSONObject();
            requestBody.put("phaes", phone);
            body.put("head", head);
            body.put("body", requestBody);
        } catch (JSONException e) {

            e.printStackTrace();
            return null;

        }
        return body;
    }

    /*
     * login by captcha
     */
    public static JSONObject loginByCaptcha(String phone, final String captcha) {
        // Builds the captcha login request. Like getCaptCha it passes an empty token, because no
        // session exists yet at this point. The body carries the phone and captcha values under
        // their own keys, and either one is dropped from the body if it is null. The method
        // returns the envelope, or null on a JSONException.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("openControl", "loginByCaptcha", "");
            JSONObject requestBody = new JSONObject();
            requestBody.put("phone", phone);
            requestBody.put("captcha", captcha);
            body.put("head", head);
            body.put("body", requestBody);
        } catch (JSONException e) {

            e.printStackTrace();
            return null;

        }
        return body;
    }

    /**
     * get oss sign
     */
    public static JSONObject getOssSign(String token) {
        // Builds an envelope for the generalControl "getOssSign" action with an empty body. The
        // caller's token is the only request-specific data, and it goes into the head. If the
        // token is empty, the head omits it, and the server receives a request with no credentials
        // attached.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("generalControl", "getOssSign", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get banner list
     */
    public static JSONObject getBannerList(String token) {
        // Uses the noTokenForumControl target yet still forwards the token, so a signed-in
        // caller's token is sent while an empty token is simply left out of the head. The body is
        // empty, so this request has no parameters apart from the header fields.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenForumControl", "getBannerList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get question list
     */
    public static JSONObject getQuestionList(String token) {
        // Sends the forum "homePage" method with an empty body. The token is optional in practice,
        // because getHeadJSONObject skips it when empty. The builder differs from getBannerList
        // only in the method string it passes.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenForumControl", "homePage", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * ask question
     */
    public static JSONObject askQuestion(String token, String title, String detail) {
        // Builds a forum question post under forumControl, the target without the noToken prefix,
        // unlike the list readers above. title and detail are stored in the body as given, with no
        // trimming or length checks, and either key is dropped if its value is null.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("forumControl", "askQuestion", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("title", title);
            requestbody.put("detail", detail);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get question detail
     */
    public static JSONObject getQuestionDetails(String token, String id) {
        // Wraps a single "id" field in the body for the forum "detailPage" method. The id is
        // passed through as a String without validation, so a null id gives an empty body and the
        // server receives no identifier.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenForumControl", "detailPage", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * admire
     */
    public static JSONObject admire(String token, String id) {
        // Builds the forum "userAgree" action for the item given by id. Its body has the same
        // shape as getQuestionDetails, a lone "id" key, but it is sent to forumControl rather than
        // the noToken forum target.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("forumControl", "userAgree", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get public serve list
     */
    public static JSONObject getPublicServeList(String token, String type) {
        // Sends a "type" filter to the getPublicServeList method. The value is forwarded verbatim
        // as a String, and this builder does not check its range. A null type removes the key,
        // which leaves the body empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPublicServeControl", "getPublicServeList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("type", type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tumour area
     */
    public static JSONObject getTumourArea(String token, String id) {
        // Builds the noTokenPrefectureControl "prefectureFirst" request. The body holds one key,
        // "id", taken from the id argument. The token goes in the head only when it is non-empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "prefectureFirst", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get query criteria
     */
    public static JSONObject getQueryCriteria(String token) {
        // Requests the "findCondition" method with an empty body. The body carries nothing because
        // the method takes no arguments besides the token. The result can be null if building the
        // head fails.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "findCondition", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get team list
     */
    public static JSONObject getTeamList(String token, String hospitalid, String departmentid, String pageno, String pagesize) {
        // Builds a paged, filtered team query. Each of the four filters is optional and is written
        // only when non-empty, so callers can pass "" or null to skip a filter rather than sending
        // a blank value. Note the key casing: pageno and pagesize are sent as "pageNo" and
        // "pageSize". For example, hospitalid "5" with every other argument empty yields the body
        // {"hospitalid":"5"}.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "teamsChoice", token);
            JSONObject requestbody = new JSONObject();
            // Checking with TextUtils.isEmpty catches both null and "", whereas put alone would
            // drop only null and would still send empty strings to the server.
            if (!TextUtils.isEmpty(hospitalid)){
                requestbody.put("hospitalid", hospitalid);
            }
            if (!TextUtils.isEmpty(departmentid)) {
                requestbody.put("departmentid", departmentid);
            }
            if (!TextUtils.isEmpty(pageno)){
                requestbody.put("pageNo",pageno);
            }
            if (!TextUtils.isEmpty(pagesize)){
                requestbody.put("pageSize",pagesize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get team's details
     */
    public static JSONObject getTeamDetails(String token, String teamid,String pageNo, String pageSize) {
        // Builds the "teamsDetail" request. teamid is always written as "id" without a guard, so a
        // null teamid removes it, while the paging fields are added only when non-empty. With
        // pageNo "1" and pageSize "" the body becomes {"id":…,"pageNo":"1"}.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "teamsDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", teamid);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }


    /**
     * get doctor details
     */
    public static JSONObject getDoctorDetails(String token, String doctorid) {
        // Sends the doctorid argument under the generic key "id" for the "doctorsDetail" method.
        // The parameter name and the wire key differ, so a maintainer must keep the key "id" when
        // renaming the parameter.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "doctorsDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", doctorid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get the treatment goods
     */
    public static JSONObject getTreatmentGoods(String token) {
        // Builds the noTokenOrderControl "getGoodsFirst" envelope with an empty body. The token is
        // the only input, and it is optional in the head.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "getGoodsFirst", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get city list
     */
    public static JSONObject getCityList(String token) {
        // Returns the envelope for the "getCityList" method of noTokenOrderControl. The body is
        // empty, and an empty token leaves the head without a token field.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "getCityList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get package list
     */
    public static JSONObject getPackageList(String token, String goodsid,String id,String isshow) {
        // Puts goodsid, isshow and id into the body with no guards. Any of the three that is null
        // is removed by org.json, so callers wanting the server to see an explicit blank must pass
        // "" instead of null.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "getPlansList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("goodsid", goodsid);
            requestbody.put("isshow",isshow);
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create order
     */
    public static JSONObject createOrder(String token, String id, String cityid, String patientname, String patientsex, String patientage, String patientPhone, String hopedid, String patientidentity, String taocanid, String patientaddress,
                                         String type, String zhengjianimages, int count,String coupondetailid,String mdtyuyueid,String price,String couponprice,String sumprice,String idcode) {
        // Builds the main order creation request, whose body depends on the order type. The fields
        // cityid, planid, patientname, patientphone, type, coupondetailid, price, couponprice and
        // sumprice are put unconditionally. The optional patient and document fields are added
        // only when non-empty. count is added only for type "2" and mdtyuyueid only for type "3".
        // The id argument is sent under "planid", not "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "createOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cityid", cityid);
            requestbody.put("planid", id);
            requestbody.put("patientname", patientname);
            // Each guarded field below is skipped when empty or null, so the server receives no
            // key at all rather than an empty value for details the user left blank.
            if (!TextUtils.isEmpty(taocanid)){
                requestbody.put("taocanid", taocanid);
            }
            if (!TextUtils.isEmpty(patientsex)){
                requestbody.put("patientsex", patientsex);
            }
            if (!TextUtils.isEmpty(patientage)){
                requestbody.put("patientage", patientage);
            }
            if (!TextUtils.isEmpty(hopedid)){
                requestbody.put("hopedid", hopedid);
            }
            // The phone is written without a guard, so an empty phone string still reaches the
            // server, while a null one drops the key.
            requestbody.put("patientphone", patientPhone);
            if (!TextUtils.isEmpty(patientidentity)){
                requestbody.put("patientidentity", patientidentity);
            }
            if (!TextUtils.isEmpty(patientaddress)){
                requestbody.put("patientaddress", patientaddress);
            }
            if (!TextUtils.isEmpty(zhengjianimages)){
                // The zhengjianimages argument travels under the key "zilist"; the parameter and
                // key names differ, and the key is what the server reads.
                requestbody.put("zilist", zhengjianimages);
            }
            if (!TextUtils.isEmpty(idcode)){
                requestbody.put("idcode",idcode);
            }
            requestbody.put("type", type);
            // type must not be null here: type.equals throws NullPointerException, which the
            // JSONException catch does not handle, so it propagates to the caller. With type "2"
            // and count 3 the body gains "count":3 as an int, not a string.
            if (type.equals("2")){
                requestbody.put("count",count);
            }
            requestbody.put("coupondetailid",coupondetailid);
            // Only type "3" orders carry mdtyuyueid; for other types the argument is ignored even
            // when it is set. Compare the six-argument createOrder overload, which always sends
            // type "3".
            if (type.equals("3")){
                requestbody.put("mdtyuyueid",mdtyuyueid);
            }
            requestbody.put("price", price);
            requestbody.put("couponprice", couponprice);
            requestbody.put("sumprice", sumprice);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get treatment goods details
     */
    public static JSONObject getTreatmentGoodsDetails(String token, String goodsid) {
        // Targets hfOrderControl with the "goodsDetail" method and a single "goodsid" body field.
        // It is separate from getTreatmentGoods, which lists goods without an id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("hfOrderControl", "goodsDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("goodsid", goodsid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get last version
     */
    public static JSONObject getLastVersion() {
        // Builds the version check request. It uses an empty token so it can be sent before login,
        // and the body is fixed rather than taken from arguments.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("openControl", "getLastVersion", "");
            JSONObject requestbody = new JSONObject();
            // type is hard-coded as the string "1" in the body; callers cannot change it, and
            // every version check built here sends the same body.
            requestbody.put("type", "1");
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get science informations list
     */
    public static JSONObject getScienceInformationsList(String token, String pageNo, String pageSize) {
        // Builds a paged list request whose body contains only the paging fields. With both paging
        // arguments empty the body is {}, and the request carries no page information.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenPrefectureControl", "informationsList", token);
            JSONObject requestbody = new JSONObject();
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get advisory suggestions
     */
    public static JSONObject getAdvisorySuggestions(String token) {
        // Sends assessmentControl "consultFirst" with an empty body. The token is the only caller
        // input, and it goes into the head.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("assessmentControl", "consultFirst", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get assessment result
     */
    public static JSONObject getAssessmentResult(String token) {
        // Same envelope shape as getAdvisorySuggestions, differing only in the method string
        // "goResult". The body is empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("assessmentControl", "goResult", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get assessment first
     */
    public static JSONObject getAssessment(String token) {
        // Builds the assessmentControl "assessment" request with an empty body. It forms a trio
        // with the two builders above, which differ only in the method string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("assessmentControl", "assessment", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create alipay order,use order id
     */
    public static JSONObject createAlipayOrder(String token, String orderID, String validationImage) {
        // Builds a payment order request for an existing order id, sent to generalControl
        // "createAlipayOrder". orderID is stored as "orderid", and validationImage is attached as
        // "zilist" only when non-empty. With an empty validationImage the body is just
        // {"orderid":…}.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("generalControl", "createAlipayOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("orderid", orderID);
            // The guard treats null and "" alike, so callers without an image can pass either
            // value without sending a blank "zilist".
            if (!TextUtils.isEmpty(validationImage)){
                requestbody.put("zilist",validationImage);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create wechat order,use order id
     */
    public static JSONObject createWechatOrder(String token, String orderID, String validationImage) {
        // Builds the same body as createAlipayOrder, with orderid and an optional zilist. Only the
        // method string "createWeChatOrder" differs, so the server tells the payment channel apart
        // by the head, not the body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("generalControl", "createWeChatOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("orderid", orderID);
            if (!TextUtils.isEmpty(validationImage)){
                requestbody.put("zilist",validationImage);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get indexs list
     */
    public static JSONObject getIndexsList(String token) {
        // Builds the indexsControl "getIndexsList" request with an empty body. The token goes into
        // the head when non-empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "getIndexsList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update indexs
     */
    public static JSONObject updateIndexs(String token, String id, String num) {
        // Body carries num and id as strings. Numeric values must be converted to String by the
        // caller, because the builder takes no numeric types.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "updateIndexs", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("num", num);
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get indexs history list
     */
    public static JSONObject getIndexsHistoryList(String token, String id) {
        // Builds the "getIndexsDetail" request for one index.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "getIndexsDetail", token);
            JSONObject requestbody = new JSONObject();
            // The id argument is sent under "indexsid", not "id", unlike most single-id builders
            // in this class.
            requestbody.put("indexsid", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get order list
     */
    public static JSONObject getOrderList(String token, String status,String pageNo, String pageSize) {
        // Builds the paged order list request. status, pageNo and pageSize are each optional and
        // skipped when empty, so the body may end up holding only "version".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "getOrdersListByCondition", token);
            JSONObject requestbody = new JSONObject();
            if (!TextUtils.isEmpty(status)){
                requestbody.put("status", status);
            }
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo", pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize", pageSize);
            }
            // The body always carries version "1", regardless of the arguments, and
            // getOrderDetails sends the same value.
            requestbody.put("version", "1");
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get order details
     */
    public static JSONObject getOrderDetails(String token, String orderID) {
        // Puts orderID under "id" and always adds version "1". The builder has no paging or status
        // fields, unlike getOrderList.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "getOrderDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", orderID);
            requestbody.put("version", "1");
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get IM token
     */
    public static JSONObject getIMToken(String token) {
        // Requests the "getIMToken" method of generalControl with an empty body. The returned
        // envelope still carries the caller's app token in its head.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("generalControl", "getIMToken", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * consult ask
     */
    public static JSONObject consultAsk(String token, String info, List<String> valiList) {
        // Builds a consultation question with attached image paths. The question text goes under
        // "ask", and each path in valiList becomes one {"imagepath": path} object in the "images"
        // array, in list order. valiList must not be null, because size() would throw
        // NullPointerException, which the catch does not handle. An empty list sends "images":[].
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("consultControl", "consultAsk", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("ask", info);
            JSONArray jsonArray = new JSONArray();
            // Each path is wrapped in its own object rather than added as a bare string; with
            // ["a.jpg","b.jpg"] the array is [{"imagepath":"a.jpg"},{"imagepath":"b.jpg"}].
            for (int i = 0; i < valiList.size(); i++) {
                String path = valiList.get(i);
                JSONObject object = new JSONObject();
                object.put("imagepath", path);
                jsonArray.put(object);
            }
            requestbody.put("images", jsonArray);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get my archives
     */
    public static JSONObject getMyArchives(String token) {
        // Sends consultControl "myRecord" with an empty body. The token in the head is the only
        // caller data.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("consultControl", "myRecord", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save archives
     */
    public static JSONObject saveArchives(String token, String id) {
        // Builds the "saveRecord" request, whose body holds only the id. Although it is named for
        // archives, it goes to assessmentControl, the same target as updateArchives.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("assessmentControl", "saveRecord", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }


    /**
     * update archives
     */
    public static JSONObject updateArchives(String token, String id, String name, String sex, String age, String city, String petname, List<String> valiList) {
        // Builds an archive update. It writes six scalar fields and then an "images" array built
        // the same way as in consultAsk. The petname argument is sent as "rname". valiList must be
        // non-null; an empty list yields an empty array.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("assessmentControl", "updateRecord", token);
            JSONObject requestbody = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            requestbody.put("id", id);
            requestbody.put("name", name);
            requestbody.put("age", age);
            requestbody.put("sex", sex);
            requestbody.put("city", city);
            // The parameter is named petname but the server key is "rname"; renaming either side
            // breaks the mapping.
            requestbody.put("rname", petname);
            // Each image path becomes a one-field object with the key "imagepath", preserving the
            // list order.
            for (int i = 0; i < valiList.size(); i++) {
                String path = valiList.get(i);
                JSONObject object = new JSONObject();
                object.put("imagepath", path);
                jsonArray.put(object);
            }
            requestbody.put("images", jsonArray);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get fillin order details
     */
    public static JSONObject getFillinOrderDetails(String token, String orderID) {
        // Builds the ownControl "orderAgain" request, which carries the order id as "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "orderAgain", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", orderID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * cancel order
     */
    public static JSONObject cancleOrder(String token, String orderID) {
        // Sends the order cancel request. The body holds the order id under "id" and nothing else.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "orderCancel", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", orderID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update user info
     */
    public static JSONObject updateUserInfo(String token, String name, String sex, String age, String path,String company,String version) {
        // Builds the user profile update. name, company, path (as "facepath") and version (as
        // "type") are always written. age and sex are added only when non-empty, so blank profile
        // fields are omitted rather than cleared on the server.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "updateUserInfo", token);
            JSONObject request = new JSONObject();
            JSONArray array = new JSONArray();
            request.put("name",name);
            // Only age and sex are guarded. A null name, company, path or version is removed by
            // org.json, but an empty one is sent as "".
            if (!TextUtils.isEmpty(age)){
                request.put("age", age);
            }
            if (!TextUtils.isEmpty(sex)){
                request.put("sex", sex);
            }
            request.put("company",company);
            request.put("facepath",path);
            request.put("type", version);
            body.put("head", head);
            body.put("body", request);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get userinfo
     */
    public static JSONObject getUserInfo(String token) {
        // Builds the ownControl "getUserInfo" request with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "getUserInfo", token);
            JSONObject requestBody = new JSONObject();
            body.put("head", head);
            body.put("body", requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get main banner list
     */
    public static JSONObject getMainBannerList(String token, String type) {
        // Sends mainControl "getMainBannerList" with a single "type" filter in the body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("mainControl", "getMainBannerList", token);
            JSONObject request = new JSONObject();
            request.put("type",type);
            body.put("head", head);
            body.put("body", request);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tijian list
     */
    public static JSONObject getTijiansList(String token,String type) {
        // Sends tjjyServeControl "getTijiansList" with "type" in the body. The token goes into the
        // head when present.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTijiansList", token);
            JSONObject request = new JSONObject();
            request.put("type",type);
            body.put("head", head);
            body.put("body", request);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get jiyin list
     */
    public static JSONObject getJiyinsList(String token) {
        // Sends tjjyServeControl "getJiyinsList" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getJiyinsList", token);
            JSONObject request = new JSONObject();
            body.put("head", head);
            body.put("body", request);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * Unlike every other builder, returns {"ticket": {...}} with no head, so it does not use
     * getHeadJSONObject and does not read the cached context. The nine string arguments are copied
     * into the ticket under their own names, and "follower_ids" is written as an empty string.
     * "ticket_field" holds fixed values that are not taken from the arguments. A null argument
     * drops its key. On JSONException the method returns null.
     */
    public static JSONObject createWorkOrder(String subject, String content, String type,
                                             String type_content, String priority, String assignee_email, String agent_group_name,
                                             String template_id, String follower_ids, String tags) {
        JSONObject ticket = null;
        try {
            ticket = new JSONObject();
            JSONObject post = new JSONObject();
            post.put("subject", subject);
            post.put("content", content);
            post.put("type", type);
            post.put("type_content", type_content);
            post.put("priority", priority);
            post.put("assignee_email", assignee_email);
            post.put("agent_group_name", agent_group_name);
            post.put("template_id", template_id);
            String[] followerIds = new String[]{
                    "58094"};
            post.put("follower_ids", "");
            post.put("tags", tags);
            // 扩展字段
            JSONObject field = new JSONObject();
            // These ticket_field entries are constants, so every ticket built here carries the
            // same values for them whatever the caller passes.
            field.put("TextField_12076", "普通文本内容");
            field.put("TextField_11872", "user@mail.example");
            field.put("TextField_11955", "10010");
            field.put("SelectField_9057", "0," + "0," + "0");
            post.put("ticket_field", field);
            // The ticket content is nested one level down under "ticket"; the returned object has
            // no other top-level keys.
            ticket.put("ticket", post);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return ticket;
    }

    /**
     * get udesk data
     */
    public static JSONObject GetUdeskData(String token) {
        // Builds the generalControl "getUdeskToken" request with an empty body. Its result follows
        // the head/body envelope, unlike createWorkOrder.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("generalControl", "getUdeskToken", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get user tjbg by yzm
     */
    public static JSONObject getUserTjbgByYzm(String token) {
        // Sends tjbgControl "getUserTjbgByYzm" with an empty body, so the head's token is the only
        // input.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjbgControl", "getUserTjbgByYzm", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get user history tjbg
     */
    public static JSONObject getUserHistoryTjbg(String token) {
        // Sends tjbgControl "getUserHistoryTjbg" with an empty body. It mirrors getUserTjbgByYzm
        // except for the method string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjbgControl", "getUserHistoryTjbg", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tijian's list
     */
    public static JSONObject getTjList(String token) {
        // Sends tjjyServeControl "getTjsList" with an empty body. Compare getTjListNew, which uses
        // a different method and no token.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTjsList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tijian goods info
     */
    public static JSONObject getTijianGoodsInfo(String token,String id,String zilist) {
        // Builds the noTokenOrderControl "getTijian" request with "id" and "zilist" in the body.
        // zilist is written unguarded, so an empty string is sent but null is dropped.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "getTijian", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("zilist",zilist);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete order by id
     */
    public static JSONObject deleteOrderByID(String token,String id) {
        // Sends ownControl "orderDelete" with the order id under "id". It pairs with cancleOrder,
        // which uses the same body shape.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("ownControl", "orderDelete", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tijian citys
     */
    public static JSONObject getTijianCitys(String token,String id) {
        // Builds the "getTijianCitys" request with a single "id" body field.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "getTijianCitys", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create medicale servation
     */
    public static JSONObject medicaleservation(String token, String id, String tjnum,
                                               String tjpwd, String taocanid, String jigouid, String time,
                                               String patientage, String patientphone, String patientsex,
                                               String patientname, String patientaddress, String patientidentity) {
        // Builds a booking request with orderControl "yuyue". All twelve body fields are written
        // without guards, so any null argument is silently dropped while empty strings are sent as
        // "". The patient fields carry the "patient" prefix on the wire, and time is sent as
        // "tjtime".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "yuyue", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("tjnum",tjnum);
            requestbody.put("tjpwd",tjpwd);
            requestbody.put("taocanid",taocanid);
            // The jigouid parameter is sent as "jgdetailid"; updateMedicaleservation uses the same
            // mapping, so the two must change together.
            requestbody.put("jgdetailid",jigouid);
            requestbody.put("tjtime",time);
            requestbody.put("patientname",patientname);
            requestbody.put("patientsex",patientsex);
            requestbody.put("patientage",patientage);
            requestbody.put("patientphone",patientphone);
            requestbody.put("patientidentity",patientidentity);
            requestbody.put("patientaddress",patientaddress);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update medicale servation
     */
    public static JSONObject updateMedicaleservation(String token, String yuyueid, String tjnum,
                                               String tjpwd, String taocanid, String jigouid, String time,
                                               String patientage, String patientphone, String patientsex,
                                               String patientname, String patientaddress, String patientidentity) {
        // Builds the booking update for the "updateYuyue" method. Its body matches
        // medicaleservation except that the first key is "yuyueid", taken from the yuyueid
        // argument, instead of "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "updateYuyue", token);
            JSONObject requestbody = new JSONObject();
            // Keying the booking by "yuyueid" is the only structural difference from the create
            // request; all other fields and key names match.
            requestbody.put("yuyueid",yuyueid);
            requestbody.put("tjnum",tjnum);
            requestbody.put("tjpwd",tjpwd);
            requestbody.put("taocanid",taocanid);
            requestbody.put("jgdetailid",jigouid);
            requestbody.put("tjtime",time);
            requestbody.put("patientname",patientname);
            requestbody.put("patientsex",patientsex);
            requestbody.put("patientage",patientage);
            requestbody.put("patientphone",patientphone);
            requestbody.put("patientidentity",patientidentity);
            requestbody.put("patientaddress",patientaddress);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return body;
    }


    /**
     * get my yuyues list
     */
    public static JSONObject getMyYuyuesList(String token) {
        // Builds orderControl "myYuyues" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "myYuyues", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get taocan info
     */
    public static JSONObject getTaoCanInfo(String token,String tjnum,String tjpwd) {
        // Builds the orderControl "getTaocan" lookup.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "getTaocan", token);
            JSONObject requestbody = new JSONObject();
            // The tjnum and tjpwd arguments are sent under the shorter keys "num" and "pwd",
            // unlike the booking builders, which use "tjnum" and "tjpwd".
            requestbody.put("num",tjnum);
            requestbody.put("pwd",tjpwd);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get jigou addresses list
     */
    public static JSONObject getJiGouAddressList(String token,String id,String cityid,String keyword) {
        // Sends id, cityid and keyword for orderControl "getJiGous". All three are unguarded, so
        // an empty keyword is sent as "" while a null one is removed.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "getJiGous", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("cityid",cityid);
            requestbody.put("keyword",keyword);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get yu yue info
     */
    public static JSONObject getYuYueInfo(String token,String id) {
        // Builds the orderControl "getYuyue" request, putting the id argument under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "getYuyue", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tj or jy list
     */
    public static JSONObject getTjListNew() {
        // Takes no arguments and passes an empty token, so the head has no token and the body is
        // empty. It is the anonymous counterpart of getTjList, with a different method string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTjsListNew", "");
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get taocan's city
     */
    public static JSONObject getTaoCanCityList() {
        // Anonymous request for tjjyServeControl "getTaocanCityList". Both the token and the body
        // are empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTaocanCityList", "");
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get taocan jigou list
     */
    public static JSONObject getTaoCanJiGouList(String cityid,String keyword) {
        // Anonymous request carrying cityid and keyword. The keys match getJiGouAddressList, but
        // the target, the method and the missing token differ.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTaocanJigouList", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("cityid",cityid);
            requestbody.put("keyword",keyword);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get cancer list
     */
    public static JSONObject getCancerList() {
        // Anonymous request for "getAiZhengList" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getAiZhengList", "");
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get recommend tijian list first
     */
    public static JSONObject getMainTijianListFirst() {
        // Anonymous request for "getTcsListFirst" with an empty body. getMainTijianListSecond and
        // getTijianDetails use the Second and Third variants of the method string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTcsListFirst", "");
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get recommend tijian list second
     */
    public static JSONObject getMainTijianListSecond(String id) {
        // Anonymous request for "getTcsListSecond" with a single "id" field.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTcsListSecond", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get tijian details
     */
    public static JSONObject getTijianDetails(String id,String zilist) {
        // Anonymous request for "getTcsListThird" with "id" and "zilist". It has the same body
        // shape as getTijianGoodsInfo, but a different target and no token.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTcsListThird", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("zilist",zilist);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get new tijian type list
     */
    public static JSONObject getTijianNewTypeList(String type) {
        // Anonymous request for "getTcsList", carrying "type" in the body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTcsList", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("type",type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record list
     */
    public static JSONObject getMedicalRecordList(String token) {
        // Builds bingLiControl "blList" with an empty body. The six-argument overload of the same
        // name targets healthDocControl instead, so the chosen overload decides which controller
        // receives the request.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record details
     */
    public static JSONObject getMedicalRecordDetails(String token,String id) {
        // Builds bingLiControl "blDetail" with the id under "id". getMedicalRecordH5Details uses
        // the same method but the noToken variant of the target.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update medical record patient info
     */
    public static JSONObject updateMedicalRecordPatientInfo(String token,String id,String name,String sex,String age,String isriaghy,String isgb,String isjz,String yunfo) {
        // Builds the patient section update, "blUpdateA". Four of the arguments are renamed on the
        // wire: isriaghy becomes "ismarry", isgb becomes "hun", isjz becomes "jiazu" and yunfo
        // becomes "isoften". The fields are unguarded, so null values drop their keys.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blUpdateA", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("name",name);
            requestbody.put("sex",sex);
            requestbody.put("age",age);
            // This argument-to-key mapping is shared with addMedicalRecordPatient,
            // udpateMedicalRecordPatient and addPatient; changing a key here without changing it
            // there makes the patient bodies inconsistent.
            requestbody.put("ismarry",isriaghy);
            requestbody.put("hun",isgb);
            requestbody.put("jiazu",isjz);
            requestbody.put("isoften",yunfo);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update medical record symptom info
     */
    public static JSONObject updateMedicalRecordSymptomInfo(String token,String id,String symptom,String allergy,String drug) {
        // Builds the "blUpdateB" update. The arguments do not follow the key order: allergy is
        // sent as "jiwang", drug as "zhiliao" and symptom as "zhengzhuang".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blUpdateB", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("jiwang",allergy);
            requestbody.put("zhiliao",drug);
            requestbody.put("zhengzhuang",symptom);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update medical record 3
     */
    public static JSONObject updateMedicalRecord3(String token,String id,String drugs,String drugImage,String medicalImage) {
        // Builds "blUpdateC" with id, drugs as "yaowu", drugImage as "ywimages" and medicalImage
        // as "blimages". The image arguments are plain strings, not arrays.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blUpdateC", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("yaowu",drugs);
            requestbody.put("ywimages",drugImage);
            requestbody.put("blimages",medicalImage);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * add medical record patient
     */
    public static JSONObject addMedicalRecordPatient(String token,String name,String sex,String age,String isriaghy,String isgb,String isjz,String yunfo,String type) {
        // Builds the "blSaveA" request. It uses the same patient field mapping as
        // updateMedicalRecordPatientInfo, but carries no "id", since it creates a record, and adds
        // a "type" field.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blSaveA", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            requestbody.put("sex",sex);
            requestbody.put("age",age);
            requestbody.put("ismarry",isriaghy);
            requestbody.put("hun",isgb);
            requestbody.put("jiazu",isjz);
            requestbody.put("isoften",yunfo);
            requestbody.put("type",type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete medical record
     */
    public static JSONObject deleteMedicalRecord(String token,String id) {
        // Sends bingLiControl "blDelete" with the record id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blDelete", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record person list
     */
    public static JSONObject getMedicalRecordPersonList(String token) {
        // Sends bingLiControl "blPeoples" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blPeoples", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update medical record patient by id
     */
    public static JSONObject udpateMedicalRecordPatient(String token,String id,String name,String sex,String age,String riahy,String gb,String jz) {
        // Builds "blBrUpdate" with id, name, sex and age. riahy, gb and jz map to "ismarry", "hun"
        // and "jiazu". There is no "isoften" field, unlike updateMedicalRecordPatientInfo.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blBrUpdate", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("name",name);
            requestbody.put("sex",sex);
            requestbody.put("age",age);
            requestbody.put("ismarry",riahy);
            requestbody.put("hun",gb);
            requestbody.put("jiazu",jz);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get patient's info by patient id
     */
    public static JSONObject getPatientInfo(String token,String id) {
        // Sends bingLiControl "blBrDetail" with the patient id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blBrDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete medical record patient
     */
    public static JSONObject deleteMedicalRecordPatient(String token,String id) {
        // Sends bingLiControl "blBrDelete" with the patient id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blBrDelete", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * add patient
     */
    public static JSONObject addPatient(String token,String name,String sex,String age,String riahy,String gb,String jz) {
        // Builds the "blBrSave" request. Its body matches udpateMedicalRecordPatient without the
        // id, since the server assigns one to a new patient.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("bingLiControl", "blBrSave", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            requestbody.put("sex",sex);
            requestbody.put("age",age);
            requestbody.put("ismarry",riahy);
            requestbody.put("hun",gb);
            requestbody.put("jiazu",jz);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record details h5 html
     */
    public static JSONObject getMedicalRecordH5Details(String token, String id) {
        // Same body as getMedicalRecordDetails, but it targets noTokenBingLiControl. The token is
        // still forwarded when non-empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenBingLiControl", "blDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get sumprice
     */
    public static JSONObject sumPrice(String id,int count,String fuwufei,String couponDetailID) {
        // Builds an anonymous price calculation, with an empty token and the noTokenOrderControl
        // "sumPrice" method. fuwufei and couponDetailID are sent as given, the latter under
        // "coupondetailid".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "sumPrice", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            // count is an int, so it is stored as a JSON number, for example 2, and it is always
            // present; the other three fields are strings.
            requestbody.put("count",count);
            requestbody.put("fuwufei",fuwufei);
            requestbody.put("coupondetailid",couponDetailID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create consultation appointment
     */
    public static JSONObject creatConsultationAppointment(String token,String teamID, String recordID, String member, String topic, String phone) {
        // Builds the userHuizhenControl "createHuizhenYuyue" request. teamID and recordID are sent
        // as "teamid" and "recordid", alongside member and topic. The phone argument is not
        // written to the body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "createHuizhenYuyue", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("teamid", teamID);
            requestbody.put("recordid",recordID);
            requestbody.put("member",member);
            requestbody.put("topic",topic);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * search consultation doctor
     */
    public static JSONObject searchConsultationDoctor(String token,String keywords) {
        // Sends the keywords argument under the singular key "keyword" for "doctorSearch".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "doctorSearch", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("keyword", keywords);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get consultation request details
     */
    public static JSONObject getConsultationRequestDetails(String token,String id) {
        // Sends userHuizhenControl "userHuizhenDetail" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "userHuizhenDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupon list
     */
    public static JSONObject getCouponList(String token) {
        // Builds couponControl "myCouponList" with an empty body. The overload below sends the
        // same method with a "type" filter.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "myCouponList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupon list
     */
    public static JSONObject getCouponList(String token,String status) {
        // Same target and method as the one-argument overload, but the status argument is sent
        // under the key "type". A null status drops the key, which makes the body identical to the
        // overload's.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "myCouponList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("type", status);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupon list by id
     */
    public static JSONObject getCouponListById(String token,String id,String type,String zilist) {
        // Builds couponControl "myOrderCouponList" with id, type and zilist. The seven-argument
        // overload adds available, count and price.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "myOrderCouponList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("type", type);
            requestbody.put("zilist", zilist);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupon list by id
     */
    public static JSONObject getCouponListById(String token,String id,String type,String zilist,String available,String count,String price) {
        // Extends the four-argument overload with available, count and price, all as strings. It
        // uses the same method as that overload, so the server tells the two apart by which keys
        // are present.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "myOrderCouponList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("type", type);
            requestbody.put("zilist", zilist);
            requestbody.put("available", available);
            requestbody.put("count",count);
            requestbody.put("price",price);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * cancle consultation request by id
     */
    public static JSONObject cancleConsultationRequest(String token,String id) {
        // Sends userHuizhenControl "cancelHuizhenYuyue" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "cancelHuizhenYuyue", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get consultation request list
     */
    public static JSONObject getConsultationRequestList(String token, String type, String pageNo, String pageSize) {
        // Builds a paged consultation list. type is always written, while pageNo and pageSize are
        // added only when non-empty. With type "1", pageNo "2" and pageSize "" the body is
        // {"type":"1","pageNo":"2"}.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "userHuizhenList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("type", type);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo", pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }


    /**
     * get coupom price
     */
    public static JSONObject sumPriceOne(String id,String couponCode,String price) {
        // Anonymous price calculation under "sumPriceOne". The couponCode argument is sent under
        // "coupondetailid", as in sumPrice, together with id and price.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "sumPriceOne", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("coupondetailid",couponCode);
            requestbody.put("price",price);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupon
     */
    public static JSONObject getCoupon(String token) {
        // Sends couponControl "distributionCoupon" with an empty body. The token identifies the
        // user.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "distributionCoupon", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * query get coupon
     */
    public static JSONObject queryGetCoupon(String token) {
        // Builds couponControl "queryGetCoupons".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "queryGetCoupons", token);
            JSONObject requestbody = new JSONObject();
            // isnow is fixed at the string "1", so every query built here carries the same flag.
            requestbody.put("isnow","1");
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get user msg list
     */
    public static JSONObject getUserMsgList(String token,String pageNo, String pageSize) {
        // Builds a paged message list. Both paging fields are optional, so with empty arguments
        // the body is {}.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userMsgControl", "getUserMsgList", token);
            JSONObject requestbody = new JSONObject();
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * change user msg status
     */
    public static JSONObject changeUserMsgStatus(String token,String id) {
        // Sends userMsgControl "readUserMsg" for one message id. readUserMsgList sends a related
        // request without an id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userMsgControl", "readUserMsg", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get search list, type 1..5 selects hospital, department, post, doctor or team
     */
    public static JSONObject getSearchList(String token,String name,String type) {
        // Builds an anonymous search whose server method is chosen from type. Values "1" through
        // "5" map to the five method names below. Any other value leaves the method as "", so the
        // head is built with an empty method string. type must be non-null, because type.equals
        // throws NullPointerException. The token argument is not used; the head is built with ""
        // instead.
        JSONObject body = null;
        try {
            // Starting from "" gives a defined method value when type matches none of the
            // branches, rather than leaving the local unassigned.
            String method = "";
            if (type.equals("1")){
                method = "getDHospitalList";
            }else if (type.equals("2")){
                method = "getDDepartmentList";
            }else if (type.equals("3")){
                method = "getDPostList";
            }else if (type.equals("4")){
                method = "getDDoctorList";
            }else if (type.equals("5")){
                method = "getDTeamList";
            }
            body = new JSONObject();
            // The head uses an empty token, so a token passed to this method is never sent.
            JSONObject head = getHeadJSONObject("noTokenDControl", method, "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get search team list
     */
    public static JSONObject getSearchTeamList(String token,String name) {
        // Builds userHuizhenControl "getTeamList" with a "name" filter. Unlike getSearchList type
        // "5", this is a signed request to a different target.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "getTeamList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get search doctor list
     */
    public static JSONObject getSearchDoctorList(String token,String keyword) {
        // Sends userHuizhenControl "search" with "keyword". It has the same body as
        // searchConsultationDoctor, but a different method string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "search", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("keyword",keyword);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get coupom price2
     */
    public static JSONObject sumPriceTwo(String id,String couponCode) {
        // Anonymous price calculation under "sumPriceTwo" with id and "coupondetailid". Compared
        // with sumPriceOne it has no price field.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "sumPriceTwo", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("coupondetailid",couponCode);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create order
     */
    public static JSONObject createOrder(String token,String coupondetailid,String mdtyuyueid,String price,String couponprice,String sumprice) {
        // A shorter createOrder overload that fixes the order type to "3" and sends only the
        // coupon, booking id and price fields. Unlike the long overload, it writes mdtyuyueid
        // without checking the type and sends no patient or city data.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "createOrder", token);
            JSONObject requestbody = new JSONObject();
            // type is fixed here, so this overload cannot create orders of other types; callers
            // needing those must use the long overload.
            requestbody.put("type","3");
            requestbody.put("coupondetailid", coupondetailid);
            requestbody.put("mdtyuyueid", mdtyuyueid);
            requestbody.put("price", price);
            requestbody.put("couponprice", couponprice);
            requestbody.put("sumprice", sumprice);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get consultation opinion
     */
    public static JSONObject getConsultationOpinion(String token,String id) {
        // Sends userHuizhenControl "queryHuizhenResult" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "queryHuizhenResult", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get my all groups
     */
    public static JSONObject getMyAllGroups(String token) {
        // Sends userHuizhenControl "findAllGroups" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "findAllGroups", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * query usermsg counts
     */
    public static JSONObject queryUserMsgCounts(String token) {
        // Sends userMsgControl "queryUserMsgCounts" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userMsgControl", "queryUserMsgCounts", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get group member list by id
     */
    public static JSONObject getGroupMemberListById(String token, String id) {
        // Builds the "groupDetail" request.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "groupDetail", token);
            JSONObject requestbody = new JSONObject();
            // The id argument goes under "groupid", not "id".
            requestbody.put("groupid", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get user info by id
     */
    public static JSONObject getUserInfoById(String token, String id) {
        // Sends userHuizhenControl "UandDinfor" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userHuizhenControl", "UandDinfor", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get huizhen bl detail
     */
    public static JSONObject gethuizhenBlDetail(String token, String id) {
        // Builds noTokenBingLiControl "huizhenBlDetail" with the id under "id". The token is
        // forwarded when present, even though the target carries the noToken prefix.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenBingLiControl", "huizhenBlDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 判断是否已设置密码
     */
    public static JSONObject getHasPasswdStatus(String token) {
        // Builds healthUserControl "checkHasPwd" with an empty body. The answer depends on the
        // token in the head.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "checkHasPwd", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 设置密码
     */
    public static JSONObject setSecurityPasswd(String token, String passwd) {
        // Sends the passwd argument as given under "passwd"; the builder applies no hashing,
        // trimming or length check.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "setPasswd", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("passwd", passwd);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 验证密码
     */
    public static JSONObject validateSecurityPasswd(String token, String passwd) {
        // Body shape is identical to setSecurityPasswd; only the method "checkPasswd" differs, so
        // the head decides whether the password is set or checked.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "checkPasswd", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("passwd", passwd);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 校验验证码
     */
    public static JSONObject checkCaptcha(String token,String phone,String code) {
        // Builds healthUserControl "checkCaptcha" with phone and "code". Unlike loginByCaptcha,
        // the key here is "code" and the token is forwarded.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "checkCaptcha", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("phone", phone);
            requestbody.put("code",code);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 获取个人信息详情
     */
    public static JSONObject getHealthRecordPersonalData(String token, String id) {
        // Builds healthUserControl "getHealthUserInfo" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "getHealthUserInfo", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 保存个人信息详情
     */
    public static JSONObject saveHealthRecordPersonalData(String token,String id ,String name,String birthday,String age,String phone,String sex,String idcode,String isdefault) {
        // Writes all eight profile fields unguarded, so an empty id is sent as "" and a null id is
        // dropped. Fields that are not supplied are not omitted, as they are in updateUserInfo.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "saveHealthUserInfo", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("name",name);
            requestbody.put("birthday",birthday);
            requestbody.put("age",age);
            requestbody.put("phone",phone);
            requestbody.put("idcode",idcode);
            requestbody.put("sex",sex);
            requestbody.put("isdefault",isdefault);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * 获取健康档案联系人列表
     */
    public static JSONObject getHealthRecordList(String token) {
        // Builds healthUserControl "getHealthDocLinkman" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "getHealthDocLinkman", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health history
     */
    public static JSONObject getHealthHistory(String token, String rid) {
        // Builds healthDocControl "getHealthHistory" keyed by "rid". Most healthDocControl
        // builders key on rid rather than id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getHealthHistory", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save health history
     */
    public static JSONObject saveHealthHistory(String token,String rid,List<HealthHistory> healthHistoryList) {
        // Serialises a two-level history list. Each HealthHistory becomes an object holding its
        // id, type, content and a "record" array, and each nested HealthHistoryRecord becomes a
        // {"name","isselect"} pair. The result goes under "list" together with "rid". A null
        // healthHistoryList, or a null record list inside an entry, throws NullPointerException,
        // which is not caught here.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveHealthHistory", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid", rid);
            JSONArray array = new JSONArray();
            // The outer loop keeps list order, so entry i of the JSON array matches entry i of
            // healthHistoryList.
            for (int i = 0 ; i < healthHistoryList.size() ; i++){
                HealthHistory healthHistory = healthHistoryList.get(i);
                JSONObject object = new JSONObject();
                String id = healthHistory.getId();
                String type = healthHistory.getType();
                String content = healthHistory.getContent();
                object.put("id",id);
                object.put("type",type);
                JSONArray recordArray = new JSONArray();
                List<HealthHistoryRecord> healthHistoryRecordList = healthHistoryList.get(i).getRecord();
                // The inner records are written in order; an entry with an empty record list gets
                // "record":[].
                for (int j = 0 ; j < healthHistoryRecordList.size() ; j++){
                    HealthHistoryRecord healthHistoryRecord = healthHistoryRecordList.get(j);
                    JSONObject recordObject = new JSONObject();
                    String name = healthHistoryRecord.getName();
                    String isSelect = healthHistoryRecord.getIsselect();
                    recordObject.put("name",name);
                    recordObject.put("isselect",isSelect);
                    recordArray.put(recordObject);
                }
                // content is written after record. The order within an object has no meaning for
                // JSON readers, but both keys must be present for the server to see the entry's
                // text.
                object.put("record",recordArray);
                object.put("content",content);
                array.put(object);
            }
            requestbody.put("list",array);
            requestbody.put("rid",rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health indexs
     */
    public static JSONObject getHealthIndexs(String token, String rid) {
        // Builds healthDocControl "getHealthIndexs" keyed by "rid".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getHealthIndexs", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health index list by type
     */
    public static JSONObject getHealthIndexsListByType(String token,String rid,String code,String pageNo, String pageSize) {
        // Builds a paged index query. rid and code are always written, and the paging fields only
        // when non-empty. getAllHealthIndexsList sends the same body to "getHealthIndexsDataAll".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getHealthIndexsData", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("code",code);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save health indexs
     */
    public static JSONObject saveHealthIndexs(String token,String rid,String code,String name,String unit,String num,String time) {
        // Builds a single index reading with rid, code, name, unit and num, all as strings.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveHealthIndexs", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("code",code);
            requestbody.put("name",name);
            requestbody.put("unit",unit);
            requestbody.put("num",num);
            // The time argument is sent under "timesection", not "time".
            requestbody.put("timesection",time);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete  health indexs by id
     */
    public static JSONObject deleteHealthIndexs(String token, String id) {
        // Builds healthDocControl "delHealthIndex" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "delHealthIndex", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record book list
     */
    public static JSONObject getMedicalRecordClipsList(String token,String rid) {
        // Builds healthDocControl "getCaseHistoryBook" keyed by "rid".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryBook", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save medical record book
     */
    public static JSONObject saveMedicalRecordClips(String token, String rid, String lable, String id) {
        // Builds the "saveCaseHistoryBook" request. rid and lable are always sent, and id is added
        // only when non-empty, so one builder serves both cases: with no id the body carries no id
        // key, and with an id that id is sent.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveCaseHistoryBook", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid", rid);
            requestbody.put("lable",lable);
            // Guarding id with isEmpty means an empty string is omitted, not sent as "", which
            // keeps the id-less request distinct from one carrying an id.
            if (!TextUtils.isEmpty(id)){
                requestbody.put("id",id);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete medical record book
     */
    public static JSONObject deleteMedicalRecordClips(String token, String id) {
        // Builds healthDocControl "delCaseHistoryBook" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "delCaseHistoryBook", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * is medical record clip mdt
     */
    public static JSONObject isMdtMedicalRecordClips(String token, String id) {
        // Builds healthDocControl "isInMdtByBid", putting the id argument under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "isInMdtByBid", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical medical record list
     */
    public static JSONObject getMedicalRecordList(String token, String rid,String lable, String key, String pageNo, String pageSize) {
        // This overload targets healthDocControl "getCaseHistorySummaryList", not bingLiControl
        // like the one-argument getMedicalRecordList. rid, lable and key are always written, and
        // paging only when non-empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistorySummaryList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid", rid);
            requestbody.put("lable", lable);
            requestbody.put("key", key);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo", pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical medical record details list
     */
    public static JSONObject getMedicalRecordDetailsList(String token, String rid,String lable, String key, String pageNo, String pageSize) {
        // Same body as the six-argument getMedicalRecordList, but sent to "getCaseHistoryList";
        // only the method string separates the two.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid", rid);
            requestbody.put("lable", lable);
            requestbody.put("key", key);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo", pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get new medical record book list
     */
    public static JSONObject getChoiceMedicalRecordClipNewList(String token,String rid) {
        // Builds healthDocControl "getCaseHistoryBookNewList" keyed by "rid".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryBookNewList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save medical record
     */
    public static JSONObject saveMedicalRecord(String token, String rid,String id,String bid,String lable,String hospital,String hospitalid,String dept,String deptid,String doctor,String type,String time) {
        // Builds the healthDocControl "saveCaseHistory" request with eleven unguarded fields. A
        // null id drops the key, while "" sends an empty id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveCaseHistory", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("id",id);
            requestbody.put("bid",bid);
            requestbody.put("lable",lable);
            requestbody.put("hospital",hospital);
            requestbody.put("hospitalid",hospitalid);
            requestbody.put("dept",dept);
            requestbody.put("deptid",deptid);
            // Three arguments change name on the wire: doctor becomes "doctorname", type becomes
            // "visittype" and time becomes "visittime".
            requestbody.put("doctorname",doctor);
            requestbody.put("visittype",type);
            requestbody.put("visittime",time);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }


    /**
     * delete medical record by id
     */
    public static JSONObject deleteHealthRecordMedicalRecord(String token,String id) {
        // Builds healthDocControl "delCaseHistory" for one id. deleteMultipleMedicalRecord sends
        // several ids to "delCaseHistoryMore".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "delCaseHistory", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical record detail by id
     */
    public static JSONObject getHealthRecordMedicalRecordDetails(String token, String rid, String cid) {
        // Builds healthDocControl "getCaseHistory" with "cid" and "rid".
        // getHealthRecordMedicalRecordNewDetails sends the same body to "getCaseHistoryNew".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistory", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cid", cid);
            requestbody.put("rid", rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save medical recrod details by type
     */
    public static JSONObject saveMedicalRecordDetailsByType(String token, String cid,String id,String type,String content,String path) {
        // Builds the "saveCaseHistoryDetail" request with id, cid, type and content. path is sent
        // as "imageurl", as a single string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveCaseHistoryDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("cid",cid);
            requestbody.put("type",type);
            requestbody.put("content", content);
            requestbody.put("imageurl",path);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get medical recrod details by type
     */
    public static JSONObject getMedicalRecordDetailsByType(String token, String cid, String type) {
        // Builds healthDocControl "getCaseHistoryDetail" with "cid" and "type".
        // getMedicalRecordNewDetailsByType sends the same body to "getCaseHistoryDetailNew".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cid", cid);
            requestbody.put("type", type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save feedback
     */
    public static JSONObject saveFeedback(String token,String type,String content,String path,String phone) {
        // Builds the healthUserControl "saveOpinion" request. path is sent as "imageurl" and phone
        // as "linkphone", while content and type keep their names.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "saveOpinion", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("content", content);
            requestbody.put("type", type);
            requestbody.put("imageurl", path);
            requestbody.put("linkphone", phone);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get sysAreas province city
     */
    public static JSONObject getSysAreasProvinceCity(String token) {
        // Builds sysAreasControl "getSysAreasProvinceCity" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("sysAreasControl", "getSysAreasProvinceCity", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get hospital list
     */
    public static JSONObject getHospitalList(String token, String keyword, String pageNo, String pageSize) {
        // Builds a paged hospital search. The keyword argument is sent as "name" and is always
        // written, while paging is added only when non-empty.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenControl", "getHospitalList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("name", keyword);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get city hospital list
     */
    public static JSONObject getCityHospitalList(String token, String cityID, String pageNo, String pageSize) {
        // Builds the "getHospitalByCityList" request. cityID is sent as "id", with optional
        // paging.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenControl", "getHospitalByCityList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", cityID);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save custom city hosipital
     */
    public static JSONObject saveCustomCityHosipital(String token, String id, String name) {
        // Builds the noTokenControl "createHospitalByCity" request with "id" and "name". The id
        // here is the city the new hospital belongs to.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenControl", "createHospitalByCity", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("name",name);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get hospital's department list
     */
    public static JSONObject getHospitalDepartmentList(String token, String hosipitalID) {
        // Sends hosipitalID under "id" for "getDepartmentByHospitalList".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenControl", "getDepartmentByHospitalList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",hosipitalID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save custom hosipital department
     */
    public static JSONObject saveCustomHosipitalDepartment(String token, String id, String name) {
        // Builds "createDepartmentByHospital" with id and name; its body shape mirrors
        // saveCustomCityHosipital.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenControl", "createDepartmentByHospital", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("name",name);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health user default info
     */
    public static JSONObject getHealthUserDefaultInfo(String token, String id) {
        // Builds orderControl "getHealthUserDefaultInfo" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "getHealthUserDefaultInfo", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health history by id
     */
    public static JSONObject getHealthHistoryByID(String token,String rid,String type) {
        // Builds healthDocControl "getHealthHistoryOne" with "rid" and "type", selecting one
        // history entry rather than the full list returned by getHealthHistory.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getHealthHistoryOne", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("type",type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save health history by id
     */
    public static JSONObject saveHealthHistoryByID(String token,String rid,String id,String type, List<HealthHistoryRecord> healthHistoryRecordList,String content) {
        // Saves a single history entry: rid, id and type are sent at the top level with a "record"
        // array and "content". It is the one-entry form of saveHealthHistory, without the outer
        // "list". healthHistoryRecordList must be non-null.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "saveHealthHistoryOne", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("id",id);
            requestbody.put("type",type);
            JSONArray array = new JSONArray();
            // Each record becomes a {"name","isselect"} object in list order, the same shape
            // saveHealthHistory uses.
            for (int i = 0 ; i < healthHistoryRecordList.size() ; i++){
                HealthHistoryRecord healthHistoryRecord = healthHistoryRecordList.get(i);
                JSONObject recordObject = new JSONObject();
                recordObject.put("name",healthHistoryRecord.getName());
                recordObject.put("isselect",healthHistoryRecord.getIsselect());
                array.put(recordObject);
            }
            requestbody.put("record",array);
            requestbody.put("content",content);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete multiple medical record
     */
    public static JSONObject deleteMultipleMedicalRecord(String token,List<String> idArray) {
        // Builds the "delCaseHistoryMore" request with a "bls" array.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "delCaseHistoryMore", token);
            JSONObject requestbody = new JSONObject();
            JSONArray array = new JSONArray();
            // Each id is wrapped as {"id": value}; with ["7","9"] the body is
            // {"bls":[{"id":"7"},{"id":"9"}]}. An empty list sends an empty array, and a null list
            // throws NullPointerException.
            for (int i = 0 ;i < idArray.size(); i++){
                JSONObject object = new JSONObject();
                String id = idArray.get(i);
                object.put("id",id);
                array.put(object);
            }
            requestbody.put("bls",array);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get all health indexs list by type
     */
    public static JSONObject getAllHealthIndexsList(String token,String rid,String code,String pageNo, String pageSize) {
        // Same body as getHealthIndexsListByType, with the paging fields optional, but sent to
        // "getHealthIndexsDataAll".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getHealthIndexsDataAll", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("rid",rid);
            requestbody.put("code",code);
            if (!TextUtils.isEmpty(pageNo)){
                requestbody.put("pageNo",pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)){
                requestbody.put("pageSize",pageSize);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete report by id
     */
    public static JSONObject deleteReport(String token,String id) {
        // Builds tjbgControl "delTjbg" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjbgControl", "delTjbg", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * update report's name
     */
    public static JSONObject updateReportName(String token,String id,String name) {
        // Builds tjbgControl "updateTjbgName" with the id and the new name.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjbgControl", "updateTjbgName", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("name",name);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * add new report
     */
    public static JSONObject addNewReport(String token,String name,String image) {
        // Builds tjbgControl "addTjbg". The image argument is sent as "imgurl" as a single string.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjbgControl", "addTjbg", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            requestbody.put("imgurl",image);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get age by birthday
     */
    public static JSONObject getAgeByBirthday(String token,String birthday) {
        // Builds healthUserControl "getAgeByBirthday". The birthday string is forwarded unparsed,
        // so its format is whatever the caller supplies.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "getAgeByBirthday", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("birthday",birthday);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * set health record passwd on/off status
     */
    public static JSONObject setHealthRecordPasswdStatus(String token,String pwdonoff) {
        // Builds healthUserControl "setPasswdOn" with the pwdonoff value forwarded unchanged.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "setPasswdOn", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("pwdonoff",pwdonoff);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete health record user
     */
    public static JSONObject deleteHealthRecordUser(String token,String id) {
        // Builds healthUserControl "delHealthUserInfo" with the id under "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthUserControl", "delHealthUserInfo", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get health record new medical record details
     */
    public static JSONObject getHealthRecordMedicalRecordNewDetails(String token, String rid, String cid) {
        // Builds the "New" variant of getHealthRecordMedicalRecordDetails: the same cid and rid
        // body, sent to "getCaseHistoryNew".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryNew", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cid", cid);
            requestbody.put("rid", rid);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get new medical record details by type
     */
    public static JSONObject getMedicalRecordNewDetailsByType(String token, String cid, String type) {
        // Builds the "New" variant of getMedicalRecordDetailsByType: the same cid and type body,
        // sent to "getCaseHistoryDetailNew".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("healthDocControl", "getCaseHistoryDetailNew", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cid", cid);
            requestbody.put("type", type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get main list politeness
     */
    public static JSONObject getMainPoliteness(String time) {
        // Builds anonymous mainControl "getMainPoliteness" with the time argument passed as a
        // string under "time".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("mainControl", "getMainPoliteness", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("time", time);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get search log
     */
    public static JSONObject getSearchLog(String phone) {
        // Builds anonymous indexsControl "getSearchLog". It is keyed by phone, because no token is
        // sent.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "getSearchLog", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("phone",phone);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * delete search log
     */
    public static JSONObject deleteSearchLog(String phone) {
        // Builds anonymous "deleteSearchLog" keyed by phone, matching getSearchLog.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "deleteSearchLog", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("phone",phone);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * search by keywords
     */
    public static JSONObject searchByKeywords(String search) {
        // Builds anonymous indexsControl "getSearch" with the query string under "search".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "getSearch", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("search",search);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * save search log
     */
    public static JSONObject insertSearchLog(String phone,String search) {
        // Builds anonymous "insertSearchLog" with phone and search, combining the keys of
        // getSearchLog and searchByKeywords.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("indexsControl", "insertSearchLog", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("phone",phone);
            requestbody.put("search",search);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * Builds the orderControl "newCreateOrder" request with sixteen body fields, none guarded.
     * Unlike createOrder, count is a String here, and there is no type-based branching. id goes
     * under "planid", coupon under "coupondetailid", question under "illness" and questionpath
     * under "imgpath". Null arguments drop their keys, while empty strings are sent as "".
     */
    public static JSONObject newCreateOrder(String token,String id,String patientname,String patientsex,String patientage,String patientPhone,String hopedid,
                                            String taocanid, String zilist,String count,String coupon, String sumprice,String price, String couponprice,String idcode, String question,String questionpath) {
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderControl", "newCreateOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("planid",id);
            requestbody.put("patientname",patientname);
            requestbody.put("patientsex",patientsex);
            requestbody.put("patientage",patientage);
            requestbody.put("patientphone",patientPhone);
            requestbody.put("hopedid",hopedid);
            requestbody.put("taocanid",taocanid);
            requestbody.put("zilist",zilist);
            requestbody.put("count",count);
            requestbody.put("coupondetailid",coupon);
            requestbody.put("sumprice",sumprice);
            requestbody.put("price",price);
            requestbody.put("couponprice",couponprice);
            requestbody.put("idcode",idcode);
            requestbody.put("illness", question);
            requestbody.put("imgpath",questionpath);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get cancer name list first
     */
    public static JSONObject getCancerNameList() {
        // Anonymous request for tjjyServeControl "getAiZhengNameList" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getAiZhengNameList", "");
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get cancer details by id
     */
    public static JSONObject getCancerDetails(String cancerID) {
        // Anonymous request for "getAiZhengInfo", sending cancerID as "id".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getAiZhengInfo", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", cancerID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get recommend physical examination
     */
    public static JSONObject getRecommendPhysicalExamination(String id) {
        // Anonymous request for "getTijianInfo".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("tjjyServeControl", "getTijianInfo", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("tijianid",id);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get package details
     */
    public static JSONObject getPackageDetails(String id,String goodsid,String name,String isshow,String type) {
        // Anonymous request for hfOrderControl "goodsDetailInfo" with five unguarded fields.
        // getInsuraceListById sends the same method with only goodsid and type.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("hfOrderControl", "goodsDetailInfo", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            requestbody.put("goodsid",goodsid);
            requestbody.put("name",name);
            requestbody.put("isshow",isshow);
            requestbody.put("type",type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get main package list
     */
    public static JSONObject getMainPackageList(String type) {
        // Anonymous request for hfOrderControl "getCheckYuyueList", filtered by "type".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("hfOrderControl", "getCheckYuyueList", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("type",type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get new coupon list by id
     */
    public static JSONObject getCouponNewListById(String token,String id,String type,String zilist,String available,String count,String price) {
        // Same seven fields as the long getCouponListById overload, but sent to
        // "myOrderCouponNewList".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("couponControl", "myOrderCouponNewList", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id", id);
            requestbody.put("type", type);
            requestbody.put("zilist", zilist);
            requestbody.put("available", available);
            requestbody.put("count",count);
            requestbody.put("price",price);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get insurace details by id
     */
    public static JSONObject getInsuraceListById(String goodsid,String type) {
        // Anonymous request for the same "goodsDetailInfo" method as getPackageDetails, sending
        // only goodsid and type. The server therefore receives no id, name or isshow keys from
        // this builder.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("hfOrderControl", "goodsDetailInfo", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("goodsid", goodsid);
            requestbody.put("type", type);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * set insuracer order
     */
    public static JSONObject setInsuraceorOrder(String userid,String name,String url,String accesspath) {
        // Builds anonymous h5InsuranceControl "insert" with name, url and accesspath always
        // written.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("h5InsuranceControl", "insert", "");
            JSONObject requestbody = new JSONObject();
            requestbody.put("name",name);
            requestbody.put("url",url);
            // userid is optional, so the same builder works with or without a known user; an empty
            // userid leaves the key out.
            if (!TextUtils.isEmpty(userid)){
                requestbody.put("userid",userid);
            }
            requestbody.put("accesspath",accesspath);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * read user msg list
     */
    public static JSONObject readUserMsgList(String token) {
        // Builds userMsgControl "readUserMsgList" with an empty body. changeUserMsgStatus sends
        // the single-message form with an id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("userMsgControl", "readUserMsgList", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get addition
     */
    public static JSONObject getAddition(String token) {
        // Builds h5ActivationControl "queryAdditional" with an empty body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("h5ActivationControl", "queryAdditional", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create addition order request
     */
    public static JSONObject createAdditionOrderRequest(String token) {
        // Uses the same target, method and empty body as getAddition, so for the same token both
        // builders return identical envelopes.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("h5ActivationControl", "queryAdditional", token);
            JSONObject requestbody = new JSONObject();
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * create addition order
     */
    public static JSONObject createAdditionOrder(String token, String taocanid, String city, String name, String sex, String age, String phone, String channel, String address,
                                                 String coupon,String price,String couponPrice,String sumprice,List<String> recommendPysicalExaminationId) {
        // Builds the orderActivation "ordersAdditional" request. cityid, name, phone, the
        // "recommendTj" array and coupondetailid are always written, while taocanid, sex, age and
        // address (as "patientaddress") are added only when non-empty. The price, couponPrice,
        // sumprice and channel arguments are not placed in the body.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderActivation", "ordersAdditional", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("cityid",city);
            requestbody.put("name",name);
            if (!TextUtils.isEmpty(taocanid)){
                requestbody.put("taocanid",taocanid);
            }
            if (!TextUtils.isEmpty(sex)){
                requestbody.put("sex",sex);
            }
            if (!TextUtils.isEmpty(age)){
                requestbody.put("age",age);
            }
            requestbody.put("phone",phone);
            if (!TextUtils.isEmpty(address)){
                requestbody.put("patientaddress",address);
            }
            // Each recommended id becomes {"id": value} in list order; an empty list sends
            // "recommendTj":[], while a null list throws NullPointerException, which is not
            // caught.
            JSONArray array = new JSONArray();
            for (int i = 0 ; i < recommendPysicalExaminationId.size() ; i++){
                JSONObject object = new JSONObject();
                object.put("id",recommendPysicalExaminationId.get(i));
                array.put(object);
            }
            requestbody.put("recommendTj",array);
            requestbody.put("coupondetailid",coupon);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * createAdditionAlipayOrder
     */
    public static JSONObject createAdditionAlipayOrder(String token, String id, String acctualPrice) {
        // Builds orderActivation "createAlipayOrder" for an additional order. id is sent as
        // "ordersAdditionalid".
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderActivation", "createAlipayOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("ordersAdditionalid",id);
            // price is added only when acctualPrice is non-empty, so an empty or null value leaves
            // the body with just the order id.
            if (!TextUtils.isEmpty(acctualPrice)){
                requestbody.put("price",acctualPrice);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * Builds the orderActivation "createWeChatOrder" request. Its body is the same as
     * createAdditionAlipayOrder, with ordersAdditionalid plus an optional price. The method string
     * is the only difference, and a JSONException yields null.
     */
    public static JSONObject createAdditionWechatOrder(String token,String id,String acctualPrice) {
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("orderActivation", "createWeChatOrder", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("ordersAdditionalid",id);
            if (!TextUtils.isEmpty(acctualPrice)){
                requestbody.put("price",acctualPrice);
            }
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * get addition order details
     */
    public static JSONObject getAdditionOrderDetails(String token,String id) {
        // Builds h5ActivationControl "getOrderDetail" with the order id.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("h5ActivationControl", "getOrderDetail", token);
            JSONObject requestbody = new JSONObject();
            requestbody.put("id",id);
            // type is fixed to "1" here, so this builder can only request that one detail type.
            requestbody.put("type","1");
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * sumPriceActivation
     */
    public static JSONObject sumPriceActivation(String token,String id,String couponID,List<String> recommendPysicalExaminationID) {
        // Builds the noTokenOrderControl "sumPriceActivation" request with the "recommendTj"
        // array, id and "coupondetailid". Unlike the other noTokenOrderControl price builders, it
        // forwards the caller's token.
        JSONObject body = null;
        try {
            body = new JSONObject();
            JSONObject head = getHeadJSONObject("noTokenOrderControl", "sumPriceActivation", token);
            JSONObject requestbody = new JSONObject();
            JSONArray array = new JSONArray();
            // Builds the same {"id": value} array as createAdditionOrder, so the price computed
            // from this request matches the order body built there for the same ids.
            for (int i = 0 ; i < recommendPysicalExaminationID.size() ; i++){
                JSONObject object = new JSONObject();
                object.put("id",recommendPysicalExaminationID.get(i));
                array.put(object);
            }
            requestbody.put("recommendTj",array);
            requestbody.put("id",id);
            requestbody.put("coupondetailid",couponID);
            body.put("head", head);
            body.put("body", requestbody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

}
