/*
 * Uploads the picked files to OSS one at a time and returns their public URLs through OssCallBack.
 * saveFileList compresses images with Tiny first, while savePDFFileList uses the files as they
 * are; both rewrite each ImageItem.path and start at index 0. For each index, getOssSignRequest
 * fetches STS credentials, initOss builds a client from them, upload forms the object key on a
 * worker thread, and asyncPutObjectFromLocalFile sends the put. Each successful put adds a URL and
 * starts the next index. When the URL count matches selImageList, onSuccess fires; any failure
 * calls onFailure and ends the chain.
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

public class OssUploadUtils {
    /**
     * These credential and target fields are static, so every instance of this class shares them;
     * each successful sign response overwrites them before initOss reads them.
     */
    private static String accessKeyId = "";
    private static String accessKeySecret = "";
    private static String testBucket = "<bucket_name>";
    private static String uploadObject = "sampleObject";
    private static String downloadObject = "sampleObject";
    private static String endpoint = "";
    private static String uploadFilePath = "";
    private OSS oss;
    private String TAG = "OssUploadUtils";
    private String securityToken = "";
    private String uuid = "";
    /**
     * Every outcome calls this without a null check, so setOssCallBack must run before
     * saveFileList or savePDFFileList starts the chain.
     */
    private OssCallBack mCallBack;
    private String token = "";
    private ArrayList<ImageItem> selImageList;
    private String consultionContent = "";
    private String imagepaths = "";
    private Context mContext;
    private BaseAllRequest<Oss> ossSignRequest;
    /**
     * Holds the public URLs in upload order. It is only appended to, and the batch counts as done
     * when its size equals selImageList.size().
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Index of the file being uploaded; set to 0 when a batch starts and advanced only in the put
     * success callback.
     */
    private int currentPosition;

    /**
     * Keeps a reference to the caller's list, so the path rewrites made by the save methods are
     * visible to the caller.
     */
    public OssUploadUtils(Context context, ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
        this.mContext = context;

    }

    /**
     * Compresses the files with Tiny's batch file compression using default options. The upload
     * chain starts only from the compression callback, and only if at least one output file came
     * back.
     */
    public void saveFileList(File[] files) {
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(files).batchAsFile().withOptions(compressOptions)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        Log.i(TAG, "isSuccess====" + isSuccess + "   outfile===" + outfile);
                        if (outfile.length > 0) {
                            for (int i = 0; i < outfile.length; i++) {
                                imagepaths = imagepaths + outfile[i] + ",";
                                Log.i(TAG, "position==" + i + "   outfile===" + outfile[i]);
                            }
                            //去掉末尾的,
                            imagepaths = imagepaths.substring(0, imagepaths.length() - 1);
                            // Output files are matched to list items by index, so outfile needs at
                            // least selImageList.size() entries or this loop throws
                            // ArrayIndexOutOfBoundsException.
                            for (int i = 0; i < selImageList.size(); i++) {
                                selImageList.get(i).path = outfile[i];
                            }

                            // Only index 0 starts here; each later index is requested from the put
                            // success callback, so files upload strictly one after another.
                            currentPosition = 0;
                            getOssSignRequest(currentPosition);
                        }
                    }
                });
    }

    /**
     * Same flow as saveFileList but without compression, and it runs on the calling thread;
     * files[i] supplies the path for item i, so files must be at least as long as selImageList.
     */
    public void savePDFFileList(File[] files) {
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                imagepaths = imagepaths + files[i].getAbsoluteFile() + ",";
            }
            //去掉末尾的,
            imagepaths = imagepaths.substring(0, imagepaths.length() - 1);
            for (int i = 0; i < selImageList.size(); i++) {
                selImageList.get(i).path = files[i].getAbsolutePath();
                currentPosition = i;
            }

            currentPosition = 0;
            getOssSignRequest(currentPosition);
        }
    }

    /**
     * Fetches fresh temporary STS credentials for every file using the cached app user token; the
     * response handler, not this method, continues to initOss.
     */
    public void getOssSignRequest(final int posInt) {
        token = UserCache.getAppUserToken();
        ossSignRequest = new BaseAllRequest<Oss>() {
            @Override
            public void onRequest(Oss entity) {
                String returncode = entity.getReturncode();
                String msg = entity.getMsg();
                // Only return code "10000" continues. Any other code shows msg, ends the chain
                // and reports it to onFailure.
                if (returncode.equals("10000")) {
                    Oss.OssSign okSign = entity.getData();
                    accessKeyId = okSign.getAccessKeyId();
                    accessKeySecret = okSign.getAccessKeySecret();
                    testBucket = okSign.getBucket();
                    endpoint = okSign.getEndpoint();
                    securityToken = okSign.getSecurityToken();
                    uuid = okSign.getUuid();
                    initOss(posInt);
                } else {
                    ToastUtil.showToast(msg);
                    mCallBack.onFailure(new ClientException(msg), null);
                }
            }
        };
        ossSignRequest.startBaseAllRequest("", RequestManage.getOssSign(token));
    }

    //上传文件
    public void upload(final int posInt) {
        // The file checks run on a new thread, off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = selImageList.get(posInt).path;
                    Log.i(TAG, "position===" + posInt + "uploadFilePath : " + path);
                    File file = new File(path);
                    String time = "yyyyMMddHHmmss";
                    SimpleDateFormat sdf = new SimpleDateFormat(time);
                    String timeStr = sdf.format(new Date());
                    // The extension keeps the dot: "/x/photo.jpg" gives ".jpg". A path with no dot
                    // makes substring throw, and the catch below reports it to onFailure.
                    String fileExtention = path.substring(path.lastIndexOf("."), path.length());
                    // The object key is a 14-digit yyyyMMddHHmmss folder, then the uuid from the
                    // sign response plus the extension: uuid "u1" and ".jpg" give
                    // "<timestamp>/u1.jpg".
                    uploadObject = timeStr + "/" + uuid + fileExtention;
                    LogUtil.i(TAG, "uploadObject==" + uploadObject + "uploadfilePath==" + path);
                    // Opening the stream checks that the file exists and is readable; a missing
                    // file throws FileNotFoundException into the catch below.
                    FileInputStream fis = new FileInputStream(file);
                    fis.close();
                    long fileLength = file.length();
                    Log.i(TAG, "fileLength : " + fileLength);
                    LogUtil.i(TAG, "PutObjectSamples============" + path.toString());

                    asyncPutObjectFromLocalFile(posInt, oss, testBucket, uploadObject, path);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCallBack.onFailure(new ClientException(e), null);
                }

            }
        }).start();


    }

    /**
     * Builds the client from the static credentials, so it must run after getOssSignRequest has
     * stored them for the same index.
     */
    public void initOss(final int posInt) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 = 15000 ms, so both timeouts are 15 seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSLog.enableLog(); // 开启OSS日志
        // A new client is built for every file because each file gets its own STS token.
        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);

        LogUtil.i(TAG, "UPLOAD()=uploadFilePath==" + uploadFilePath);
        upload(posInt);
    }

    /**
     * 异步上传文件
     */
    public void asyncPutObjectFromLocalFile(final int position, OSS oss, final String testBucket, final String testObject, String uploadfilePath) {

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(testBucket, testObject, uploadfilePath);
        LogUtil.i(TAG, "testBucket==" + testBucket + " testObject==" + testObject + "  uploadFilePath==" + uploadfilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG + "PutObject", "UploadSuccess");
                Log.d(TAG + "ETag", result.getETag());
                Log.d(TAG + "RequestId", result.getRequestId());
                String headimage_url = "http://" + testBucket + "." + endpoint + "/" + testObject;
                imagePaths.add(headimage_url);
                // With three items, success at index 0 moves to 1 and requests its credentials;
                // success at index 2 moves to 3, past the end, so no request is made.
                if (currentPosition < selImageList.size()) {
                    currentPosition = currentPosition + 1;
                    if (currentPosition < selImageList.size()) {
                        getOssSignRequest(currentPosition);
                    }
                }
                LogUtil.i(TAG, "上传图片返回的url=======" + headimage_url);
                // Fires once the URL count reaches the list size, for example 3 URLs for 3 items;
                // because the chain is sequential, this is the last put.
                if (imagePaths.size() == selImageList.size()) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        LogUtil.d(TAG, "上传的图片是===" + imagePaths.get(i));
                    }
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
                if (serviceException != null) {
                    // 服务异常
                    Log.e(TAG + "ErrorCode", serviceException.getErrorCode());
                    Log.e(TAG + "RequestId", serviceException.getRequestId());
                    Log.e(TAG + "HostId", serviceException.getHostId());
                    Log.e(TAG + "RawMessage", serviceException.getRawMessage());
                }
                // Since no next sign request follows a failure, the remaining files are not
                // uploaded.
                mCallBack.onFailure(clientExcepion, serviceException);
            }
        });
    }

    /**
     * The caller's result contract: onSuccess receives imagePaths when the batch completes;
     * onFailure can come from the sign request, the worker thread or the put.
     */
    public interface OssCallBack {
        void onSuccess(List<String> imagePaths);

        /**
         * Either argument may be null: sign-response and worker-thread errors pass only a
         * ClientException, while put failures pass what the SDK supplied.
         */
        void onFailure(ClientException clientExcepion, ServiceException serviceException);
    }

    /**
     * 提供回调方法给用户
     */
    public OssCallBack getCallBack() {
        return mCallBack;
    }

    /**
     * 设置回调方法
     */
    public void setOssCallBack(OssCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
