/*
 * Settings screen: it shows the login state, the app version and the cache size, and sends each
 * row tap to another screen, a web page, a logout request, an update check or a cache-clear
 * dialog. Login state is read from the shared preference IFLOGIN at several points. Logout clears
 * the stored credentials before reopening the login screen. The update path runs requestIfUpdate,
 * then showUpdateDialog, then showAlertGressBarDialog, which deletes any old APK and starts
 * download on a worker thread. Reaching full progress sets isOpenApk and dismisses the dialog,
 * whose dismiss listener passes the file to updateApk after a signature check.
 */
package com.telnoren.project.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.CleanMessageUtil;
import com.telnoren.project.Util.FileUtil;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.downloader.DownloadProgressListener;
import com.telnoren.project.downloader.FileDownloader;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.runtimepermissions.PermissionsManager;
import com.telnoren.project.runtimepermissions.PermissionsResultAction;
import com.telnoren.project.widget.CustomProgressBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

//设置
public class SetUpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.linearMsg)
    LinearLayout linearMsg;//我的消息
    @BindView(R.id.linearAboutWe)
    LinearLayout linearAboutWe;//关于我们
    @BindView(R.id.linearSuggest)
    LinearLayout linearSuggest;//意见建议
    @BindView(R.id.tvVesion)
    TextView tvVesion;//版本
    @BindView(R.id.tvLoginOut)
    TextView tvLoginOut;//退出登录
    @BindView(R.id.linearVersion)
    LinearLayout linearVersion;//版本更新
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.linearClearCache)
    LinearLayout linearClearCache;
    @BindView(R.id.linearModifyPassword)
    LinearLayout linearModifyPassword;
    /**
     * Filled from the package info in initView; versionCode is the id sent to the update check, so
     * it stays 0 if the package lookup fails.
     */
    private int versionCode;
    private String versionName;

    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static SetUpActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        context = this;
        instance = this;
        initView();
        requestMyPermissions();
    }

    //动态申请权限
    private void requestMyPermissions() {
        // Both callbacks are empty, so granting or denying the storage permissions changes nothing
        // on this screen.
        PermissionsManager.getInstance().requestSinglePermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, SetUpActivity.this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    private void initView() {
        // The stored flag defaults to false when absent, so a fresh install shows the login label
        // instead of the logout label.
        if ((Boolean) SharedPreferencesUtil.getValue("IFLOGIN", false)) {//登录状态
            tvLoginOut.setText("退出登录");
        } else {
            tvLoginOut.setText("登录");
        }
        tvTitle.setBackgroundResource(R.drawable.icon_shezhi);
        tvTitle.setText("");
        imgLeft.setOnClickListener(this);
        linearMsg.setOnClickListener(this);
        linearAboutWe.setOnClickListener(this);
        linearSuggest.setOnClickListener(this);
        linearVersion.setOnClickListener(this);
        linearClearCache.setOnClickListener(this);
        linearModifyPassword.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
        // Version and cache size share one try block: if the package lookup throws, the cache size
        // label is also left unset.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            tvVesion.setText(pi.versionName);
            tvCacheSize.setText(CleanMessageUtil.getTotalCacheSize(SetUpActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft://返回
                finish();
                Utils.finishAnim(SetUpActivity.this);
                break;
            case R.id.linearMsg: //我的消息
                // Messages and suggestions are gated on Utils.notToken, while password change and
                // the login button are gated on the IFLOGIN flag; these are two separate checks.
                if (Utils.notToken()) {
                    Utils.animStartActivity(SetUpActivity.this, LoginActivity.class);
                    finish();
                } else {
                    Utils.animStartActivity(SetUpActivity.this, MsgListActivity.class);
                }
                break;
            case R.id.linearModifyPassword://修改密码  没登陆无法修改
                if ((Boolean) SharedPreferencesUtil.getValue("IFLOGIN", false)) {//登录状态
                    Utils.animStartActivity(SetUpActivity.this, InputPassActivity.class);
                } else {
                    Toast.makeText(context, "请先登录账号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linearAboutWe://关于我们
                Utils.goToWebView(SetUpActivity.this, "/html/act/abus.html", "关于我们", "", "");
                break;
            case R.id.linearSuggest://意见建议
                if (Utils.notToken()) {
                    Utils.animStartActivity(SetUpActivity.this, LoginActivity.class);
                    finish();
                } else {
                    Utils.animStartActivity(SetUpActivity.this, MineSuggestActivity.class);
                }
                break;
            case R.id.linearVersion://版本更新
                requestIfUpdate();
                break;
            case R.id.linearClearCache://清除缓存
                showCleanDialog();
                break;
            case R.id.tvLoginOut://退出登录/去登录
                if ((Boolean) SharedPreferencesUtil.getValue("IFLOGIN", false)) {//登录状态
                    requestLoginOut();
                } else {
                    // Any login screen still open through its static instance is finished first,
                    // so only the newly started one remains.
                    if(LoginActivity.instance!=null){
                        LoginActivity.instance.finish();
                    }
                    Utils.animStartActivity(SetUpActivity.this, LoginActivity.class);
                    context.finish();
                }
                break;
        }

    }

    //退出登录
    private void requestLoginOut() {
        // The stored token is appended as a query parameter; when no token is stored, the
        // parameter value is empty.
        KHttpRequest kHttpRequest = new KHttpRequest(context, "http://api.service-host.example:8080/app/platform/interface/loginout?token=" + SharedPreferencesUtil.getValue("token", ""));
        kHttpRequest.execute(new ResultCallback() {

            @Override
            public void onResponse(String response) {
                try {
                    // The reply is only parsed and logged, and its contents are not checked, so
                    // any valid JSON reply leads to logout; a non-JSON reply throws and leaves
                    // every stored value untouched.
                    JSONObject jsonObject = new JSONObject(response);

                    Log.e("loginout", jsonObject.toString());


                    if(LoginActivity.instance!=null){
                        LoginActivity.instance.finish();
                    }
                    // Clearing these keys makes the IFLOGIN checks on this screen treat the user
                    // as logged out.
                    SharedPreferencesUtil.putValue("IFLOGIN", false);
                    SharedPreferencesUtil.putValue("token", "");
                    SharedPreferencesUtil.putValue("PASSWORD", "");
                    SharedPreferencesUtil.putValue("ISVIP", 0);
                    SharedPreferencesUtil.putValue("REGISTEDID", "");
                    SharedPreferencesUtil.putValue("ACCOUNT", "");
                    Intent intent = new Intent(context, LoginActivity.class);
                    // REFRESH_MAIN is sent as the string "true", not as a boolean extra.
                    intent.putExtra("REFRESH_MAIN", "true");
                    startActivity(intent);
                    Utils.setAnim(context);
                    context.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    //版本更新
    private void requestIfUpdate() {
        // The installed versionCode is sent, and the server's reply decides whether an update
        // dialog appears.
        KHttpRequest kHttpRequest = new KHttpRequest(context, "http://api.service-host.example:8080/app/platform/interface/VersionUpdate?versionId=" + versionCode);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // optBoolean returns false when the key is absent, so a missing flag is
                    // treated as already up to date.
                    if (dataObject.optBoolean("Disable")) {//有新版本
                        showUpdateDialog(dataObject.optString("VersionUrl"));
                    } else {
                        Toast.makeText(context, "当前为最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity();
    }

    //更新版本弹窗
    private void showUpdateDialog(final String VersionUrl) {
        // The update prompt can't be closed by an outside touch or the back key; only its two
        // buttons close it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        mAlertDialog.setView(view);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText("发现新版本，请及时更新");
        Button btCancel = view.findViewById(R.id.btCancel);
        btCancel.setText("稍后再说");
        Button btConfirm = view.findViewById(R.id.btConfirm);
        btConfirm.setText("立即更新");
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is opened before this prompt is dismissed, and the download
                // URL is passed through unchanged.
                showAlertGressBarDialog(VersionUrl);
                mAlertDialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * These fields are shared by the progress dialog, the download thread and the dismiss
     * listener: the thread sets isOpenApk and dismisses the dialog, and the listener reads
     * isOpenApk and file to decide whether to install.
     */
    private CustomProgressBar mProgressBar;
    private AlertDialog mAlertGressBarDialog;
    private boolean isOpenApk = false;
    private File file;

    /************************************************/
    // 弹出自定义ProgressBar进度框
    /************************************************/
    public void showAlertGressBarDialog(final String VersionUrl) {
        mAlertGressBarDialog = new AlertDialog.Builder(SetUpActivity.this).create();
        // show() is called before the window content is replaced, so the custom progress layout is
        // set on the live dialog window.
        mAlertGressBarDialog.show();
        mAlertGressBarDialog.setCancelable(false);// 不可取消
        Window window = mAlertGressBarDialog.getWindow();
        // 设置窗口里的内容,当前对话框中展示的效果
        window.setContentView(R.layout.pop_loading_progressbar);
        mProgressBar = (CustomProgressBar) window
                .findViewById(R.id.cpb_progresbar);
        // Every dismissal passes through here, whether it comes from a finished download or from
        // the back key; only a finished download has set isOpenApk, so only that path installs.
        mAlertGressBarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isOpenApk) {
                    updateApk(SetUpActivity.this, file);
                }
            }
        });
        //创建监听返回键
        mAlertGressBarDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCancelable(false) blocks the default back handling, so the back key is sent
                // to dismissDialog by hand; returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                return false;
            }
        });
        //创建保存路径
        file = new File(FileUtil.ROOT_PATH() + "/telnoren" + ".apk");
        if (file.exists()) { //如果目录中存在文件了,则先删除再说
            file.delete();
        }
        download(VersionUrl, file);//规定下载的网络路径与存储路径
    }

    /**
     * 安装APK文件
     */
    private void updateApk(Context context, File file) {
        // A file that fails the signature check is deleted, and no installer is launched.
        if (!hasSameSignatureAsApp(context, file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, file URIs can't be shared with other apps, so the installer gets a
        // FileProvider content URI with a read grant; the authority is the package name plus
        // ".provider" and must match the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, declares this app's package name, and has a
     * non-empty signature array equal element by element to the installed app's; any exception
     * gives false.
     */
    private boolean hasSameSignatureAsApp(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /************************************************/
    // 开启线程下载apk文件
    /************************************************/
    private void download(final String path, final File savedir) {
        // Continues only if showAlertGressBarDialog found the progress bar in its layout.
        if (mProgressBar == null) {
            return;
        }
        // 设置进度条颜色
        mProgressBar.setProgressColor(Color.parseColor("#ff9900"));
        mProgressBar.setCurProgress(0);
        // Max is reset to 0 until the worker thread learns the real size from the downloader.
        mProgressBar.setMaxProgress(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileDownloader loader = new FileDownloader(SetUpActivity.this, path, savedir, 1);
                // The total and each reported size both go through getRrogressPrintSize, so they
                // are compared in megabytes rounded to two decimals.
                mProgressBar.setMaxProgress(getRrogressPrintSize(loader.getFileSize()));//拿总进度
                mProgressBar.setProgressDesc(getPrintSize(loader.getFileSize()));//拿单位显示进度
                try {
                    loader.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {
                            //设置文字进度
                            mProgressBar.setProgress(getRrogressPrintSize(size));
                            // Completion is found by exact equality of the converted values: for a
                            // 5,242,880-byte total the max is 5.0, and the dialog closes once a
                            // reported size also converts to 5.0, which sets isOpenApk and
                            // triggers installation.
                            if (mProgressBar.getProgress() == mProgressBar.getMax()) {
                                isOpenApk = true;
                                mAlertGressBarDialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed download is only logged; the dialog stays open until the back key
                    // dismisses it.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns only the unit label for the progress text, dividing by 1024 while the size is 1024
     * or more: 5,242,880 bytes gives 5120, then 5, so "MB"; sizes of 1024 MB or more give "GB".
     */
    private String getPrintSize(long size) {
        if (size < 1024) {
            return "B";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            return "KB";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            return "MB";
        }
        return "GB";
    }

    /**
     * 设置进度到 进度条上面
     */
    private float getRrogressPrintSize(int size) {
        // Converts bytes to megabytes with two decimals, and anything under 1024 bytes gives 0.
        // The integer division by 1024 drops leftover bytes: 5,242,880 bytes gives 5120 KB, then
        // 512000, then 5.0 MB. Small sizes round to zero: 1536 bytes gives 1 KB, about 0.00098,
        // which is formatted as ".00" and parsed as 0.0.
        DecimalFormat df = new DecimalFormat("###.00");
        if (size < 1024) {
            size = 0;
            return size;
        }
        //四舍五入 拿到文件单位KB大小
        size = Math.round(size / 1024 * 100);
        //得到文件单位M大小
        double progress = size / 100.0 / 1024.00;
        String s = df.format(progress);
        return Float.parseFloat(s);
    }

    public void dismissDialog() {
        // Does nothing once the activity is finishing, and otherwise dismisses only a progress
        // dialog that exists and is showing, so a call made before any download does nothing.
        if (isFinishing()) {
            return;
        }
        if (mAlertGressBarDialog != null && mAlertGressBarDialog.isShowing()) {
            mAlertGressBarDialog.dismiss();
        }
    }

    //是否清理缓存
    private void showCleanDialog() {
        // Confirmation dialog for clearing the cache; it reuses the error-dialog layout, whose
        // cancel button is made visible here.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_error, null);
        mAlertDialog.setView(view);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText("您确定清除缓存吗?");
        Button btConfirm = view.findViewById(R.id.btConfirm);
        btConfirm.setText("确定");
        Button btCancel = view.findViewById(R.id.btCancel);
        btCancel.setVisibility(View.VISIBLE);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size label is recomputed after clearing, so it shows whatever
                // CleanMessageUtil reports as still remaining.
                CleanMessageUtil.clearAllCache(context);
                tvCacheSize.setText(CleanMessageUtil.getTotalCacheSize(context));
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
}
