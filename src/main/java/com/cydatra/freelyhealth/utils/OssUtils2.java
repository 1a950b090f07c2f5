/*
 * Compresses the images chosen in the picker, uploads each one to Alibaba Cloud OSS, and hands the
 * caller the list of resulting URLs. saveFileList runs a Tiny batch compression and swaps each
 * ImageItem path for its compressed file. It then calls getOssSignRequest once per image to fetch
 * STS credentials from the app server. On success, initOss builds a fresh OSSClient, and upload
 * derives the object key on a worker thread before asyncPutObjectFromLocalFile sends the file.
 * Credentials, bucket, endpoint, uuid and client live in fields that each image's request
 * overwrites in turn; setOssCallBack must run before saveFileList, because every outcome goes
 * through mCallBack without a null check.
 */
package com.cydatra.freelyhealth.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.bean.ImageItem;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Oss;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OssUtils2 {

    private OSS oss;
    /**
     * These values are static, so every instance shares them, and each successful sign response
     * replaces them before initOss and the upload read them.
     */
    private static String accessKeyId = "";
    private static String accessKeySecret = "";
    private  static String testBucket = "<bucket_name>";
    private  static String uploadObject = "sampleObject";
    private static String downloadObject = "sampleObject";
    private  static String uploadFilePath = "";
    private  static String endpoint = "";
    private String TAG = "OssUtils2";
    private Context mContext;
    /**
     * Index of the last image whose sign request saveFileList started; it only feeds
     * getOssSignRequest.
     */
    private int currentPosition;
    private String securityToken = "";

    /**
     * uuid from the latest sign response; upload copies it into the file-name part of the object
     * key.
     */
    private String uuid = "";
    private OssCallBack mCallBack;

    private String token = "";
    private ArrayList<ImageItem> selImageList;

    private String consultionContent = "";

    /**
     * Comma-joined paths of the compressed files, built in saveFileList.
     */
    private String imagepaths = "";

    /**
     * URLs of finished uploads, guarded by synchronizing on the list itself; once its size equals
     * selImageList's size, the success callback receives it.
     */
    public List<String> imagePaths = new ArrayList<>();

    public OssUtils2(Context mContext, ArrayList<ImageItem> selImageList) {

        this.selImageList = selImageList;
        this.mContext = mContext;

    }
    //对图片进行压缩
    public void saveFileList(File[] files) {

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compresses all files in one batch with Tiny's default file options; the callback gets
        // one output path per source file.
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                Log.i(TAG, "isSuccess====" + isSuccess + "   outfile===" + outfile);
                // Fails the whole batch when compression failed or returned fewer outputs than
                // selected images, which also keeps outfile[j] below within the array; the
                // throwable t is wrapped as the client exception.
                if (!isSuccess || outfile == null || outfile.length < selImageList.size()) {
                    mCallBack.onFailure(new ClientException(t), null);
                    return;
                }
                if (outfile.length > 0){
                    for (int i = 0; i < outfile.length; i++) {
                        imagepaths += outfile[i] + ",";
                        Log.i(TAG, "position==" + i + "   outfile===" + outfile[i]);
                    }
                    // Drops the trailing comma, and the length check above keeps this off an empty
                    // string. Example: outputs a.jpg and b.jpg build "a.jpg,b.jpg," and end as
                    // "a.jpg,b.jpg".
                    imagepaths = imagepaths.substring(0, imagepaths.length() - 1);
                    // Points each selected item at its compressed copy so that upload reads the
                    // smaller file, then starts one sign request per image; three images mean
                    // three separate credential fetches and three uploads.
                    for (int j = 0; j < selImageList.size(); j++) {
                                selImageList.get(j).path = outfile[j];
                                currentPosition = j;
                                getOssSignRequest(currentPosition);

                    }
                }
            }
        });


    }

    /**
     * Fetches STS credentials for one image. Only returncode "10000" continues to the upload. Any
     * other code shows the message and reports a failure for that image, and the success callback
     * then never fires.
     */
    public void getOssSignRequest(final int position) {
        // The user token is read again on every call, so each image's sign request carries the
        // current login token.
        token = UserCache.getAppUserToken();
        // Each call replaces the ossSignRequest field with a new request whose callback keeps this
        // call's position.
        ossSignRequest = new BaseAllRequest<Oss>() {
            @Override
            public void onRequest(Oss bean) {
                String returncode = bean.getReturncode();
                String msg = bean.getMsg();
                if (returncode.equals("10000")) {
                    Oss.OssSign ossSign = bean.getData();
                    // Stores the signed values in the shared fields first, because initOss reads
                    // them from there to build the client.
                    accessKeyId = ossSign.getAccessKeyId();
                    accessKeySecret = ossSign.getAccessKeySecret();
                    testBucket = ossSign.getBucket();
                    endpoint = ossSign.getEndpoint();
                    securityToken = ossSign.getSecurityToken();
                    uuid = ossSign.getUuid();
                    initOss(position);
                }else {
                    ToastUtil.showToast(msg);
                    mCallBack.onFailure(new ClientException(msg), null);
                }
            }
        };
        ossSignRequest.startBaseAllRequest("", RequestManage.getOssSign(token));

    }

    public void upload(final int position) {


        // Copies uuid on the calling thread, right after the sign response set it, so the key
        // keeps this image's uuid even if another response overwrites the field before the worker
        // runs.
        final String objectUuid = uuid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = selImageList.get(position).path;
                    Log.i(TAG, "position===" + position + "uploadFilePath : " + path);
                    // 构造上传请求
                    File fileSource = new File(path);
                    //设置oss上的储存路径
                    String timeStamp =new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                    // Takes the extension from the last dot. Example: /sdcard/img.jpg gives .jpg
                    // and a key of <14-digit timestamp>/<uuid>.jpg; a path with no dot makes
                    // substring throw, and the catch reports that as a failure.
                    String suffixName = path.substring(path.lastIndexOf("."),path.length());
                    String objectKey = timeStamp+"/"+objectUuid+suffixName;

                    LogUtil.i(TAG, "uploadObject==" + objectKey + "uploadfilePath==" + path);
                    // Opening and closing a stream makes a missing or unreadable file throw here,
                    // so it lands in the catch before any upload starts.
                    new FileInputStream(fileSource).close();
                    long fileLength = fileSource.length();
                    Log.i(TAG, "fileLength : " + fileLength);
                    LogUtil.i(TAG, "PutObjectSamples============"+path.toString());
                    // objectKey is local to this upload and passed by value, so the async put keeps
                    // this key.
                    asyncPutObjectFromLocalFile(position,oss, testBucket, objectKey, path);

                } catch (Exception e) {
                    // Failures here are printed and reported to mCallBack.
                    e.printStackTrace();
                    // Each image fails on its own, so onFailure can fire more than once per batch,
                    // and imagePaths then never reaches the count that triggers onSuccess.
                    mCallBack.onFailure(new ClientException(e), null);
                }
            }
        }).start();

    }


    public void initOss(final int position) {
        // Builds the STS provider from the key pair and security token that the sign response just
        // stored.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSLog.enableLog();
        // A new client replaces the oss field for every image, built against the endpoint current
        // at this moment.
        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
        LogUtil.i(TAG, "UPLOAD()=uploadFilePath==" + uploadFilePath);
        // upload runs only after the client exists, since it passes the oss field into the put.
        upload(position);
    }

    /**
     * 异步上传
     *
     * @param oss
     * @param bucket
     */
    public void asyncPutObjectFromLocalFile(final int position, OSS oss, final String bucket, final String uploadobject, String filepath) {
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucket, uploadobject, filepath);

        LogUtil.i(TAG, "testBucket==" + bucket + " testObject==" + uploadobject + "  uploadFilePath==" + filepath);
            // The progress callback is set but has an empty body, so no progress reaches
            // mCallBack.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {


                    }
                });
            // Sends the put asynchronously; the SDK reports the outcome through one of the two
            // methods below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d(TAG + "PutObject", "UploadSuccess");

                            Log.d(TAG + "ETag", result.getETag());
                            Log.d(TAG + "RequestId", result.getRequestId());
                           String url = "http://"+bucket+"."+endpoint+"/"+uploadobject;
                           boolean allDone;
                           // Adding and counting under one lock stops two completions from both
                           // seeing the final size, so allDone is true for one completion only.
                           synchronized (imagePaths) {
                               imagePaths.add(url);
                               allDone = imagePaths.size()==(selImageList.size());
                           }
                        LogUtil.i(TAG,"上传图片返回的url======="+url);
                           if (allDone){
                               for (int i = 0; i < imagePaths.size(); i++) {
                                   LogUtil.d(TAG, "上传的图片是==="+imagePaths.get(i));
                               }
                               // The list holds URLs in completion order, which need not match the
                               // order of selImageList.
                               mCallBack.onSuccess(imagePaths);
                           }

                       }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                }
                            // Logs whichever exception is present and forwards both unchanged; a
                            // failed image never adds to imagePaths, so onSuccess will not fire
                            // for this batch.
                            if (serviceException != null) {
                                    // 服务异常
                                    Log.e(TAG + "ErrorCode", serviceException.getErrorCode());
                                    Log.e(TAG + "RequestId", serviceException.getRequestId());
                                    Log.e(TAG + "HostId", serviceException.getHostId());
                                    Log.e(TAG + "RawMessage", serviceException.getRawMessage());

                                }
                            mCallBack.onFailure(clientExcepion,serviceException);

                       }
                });

        }


    public OssCallBack getCallBack() {
        return mCallBack;
    }

    /**
     * Must be set before saveFileList, since every outcome path calls mCallBack directly.
     */
    public void setOssCallBack(OssCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Holds the most recent sign request; each getOssSignRequest call replaces it.
     */
    private BaseAllRequest<Oss> ossSignRequest;

    /**
     * onSuccess arrives once, with every URL, only when all images have uploaded; onFailure can
     * arrive once per failed step, and either of its arguments may be null.
     */
    public interface OssCallBack {

        void onSuccess(List<String> imgList);

        void onFailure(ClientException clientExcepion, ServiceException serviceException);
    }
}
