/*
 * Lets the user edit a personal profile that arrives as a serialized PersonInfoBean extra, then
 * sends it to the server. initView fills the views from the bean. The name, phone, birth date and
 * avatar rows each open a dialog or popup that only changes what the screen shows. Nothing is sent
 * until the save button runs requestSaveInfo, which reads every value back from the views, plus
 * sexStr and imgUrl. A new avatar is picked through ImagePicker and uploaded in post_file on an
 * OkHttp background thread; the returned URL is stored in imgUrl and the main thread is told
 * through the hander Handler.
 */
package com.telnoren.project.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.ShowDialogUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.PersonInfoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.LoadingDialog;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MineInfoDetailAcitivity extends BaseActivity implements OnClickListener {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    /**
     * Bound as an ImageView; initView sets a title drawable on it rather than text.
     */
    @BindView(R.id.tvTitle)
    ImageView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.radioBoy)
    RadioButton radioBoy;
    @BindView(R.id.radioGirl)
    RadioButton radioGirl;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.lienarImgHead)
    LinearLayout lienarImgHead;
    @BindView(R.id.linearBarthDate)
    LinearLayout linearBarthDate;
    @BindView(R.id.linearName)
    LinearLayout linearName;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.linearPhone)
    LinearLayout linearPhone;
    /**
     * Pending birth date in year-MM-dd form, built by the date popup; it is copied to tvDate only
     * when the popup's OK is pressed.
     */
    private String birth;
    private PopupWindow avatorPop;
    /**
     * Value of the isFirst extra. When it is "1", the back key, the left image and a successful
     * save all open MainActivity at index 3 instead of only finishing.
     */
    private String tag = "";
    /**
     * Sex code sent on save: "1" while radioBoy is chosen, "2" for radioGirl, and "3" when the
     * bean gives neither value.
     */
    private String sexStr = "3";
    private File mTempDir;
    private PersonInfoBean bean;
    /**
     * Avatar URL sent as head_pic. It starts from the bean and is replaced by the URL from a
     * successful upload; that write happens on the OkHttp thread before SUCCESS is posted.
     */
    private String imgUrl;
    /**
     * Message what codes that the upload callback posts to hander; they are only compared against
     * each other.
     */
    private static final int SUCCESS = 200;
    private static final int FAILURE = 500;
    /**
     * Created in initView on the main thread, so handleMessage runs there and may touch views;
     * post_file relies on it existing before any upload starts.
     */
    private Handler hander;
    /**
     * Shown when an upload starts and dismissed by hander on either result; it is separate from
     * the progress dialog Utils shows during save.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound views. initView must run before
        // setListener so that the radio buttons it checks do not reach the sex listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        ButterKnife.bind(this);
        // context is used by the click, back and save paths below, so it is set before initView
        // wires them.
        context = this;
        loadingDialog = new LoadingDialog(this, "watting");
        initView();
        setListener();
    }

    /**
     * Reads the extras and fills the views. getExtras() must not be null. The bean inside may be
     * null, in which case the fields stay empty and sexStr keeps "3".
     */
    private void initView() {
        if (getIntent().getStringExtra("isFirst") != null) {
            tag = getIntent().getStringExtra("isFirst");
        }
        tvTitle.setImageDrawable(getResources().getDrawable(R.drawable.bai_gerenxinxi));
        // The profile is passed as a Serializable under the key "bean"; only its values are read,
        // and save never writes back to it.
        bean = (PersonInfoBean) getIntent().getExtras().getSerializable("bean");

        imgLeft.setOnClickListener(this);
        lienarImgHead.setOnClickListener(this);
        linearName.setOnClickListener(this);
        linearBarthDate.setOnClickListener(this);
        linearPhone.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        if (bean != null) {
            tvName.setText(bean.getName());
            tvDate.setText(bean.getBirthday());
            etSign.setText(bean.getSignature_info());
            // imgUrl is seeded here so a save without a new upload sends the existing avatar
            // address.
            imgUrl = bean.getHead_pic();
            tvPhone.setText(bean.getMobile_phone());

            Utils.GlideAvataImage(this,imgUrl,imgHead);

            // sexStr is set directly here because the RadioGroup listener is attached later, in
            // setListener, and does not see these setChecked calls.
            if (bean.getSex().equals("1")) {
                sexStr = "1";
                radioBoy.setChecked(true);
            } else if (bean.getSex().equals("2")) {
                sexStr = "2";
                radioGirl.setChecked(true);
            } else {
                sexStr = "3";
                radioBoy.setChecked(false);
                radioGirl.setChecked(false);
            }
        }
        // Receives upload results from post_file's worker thread and applies them on the main
        // thread.
        hander = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SUCCESS:
                        // Reloads imgHead from the URL stored by the upload callback; an empty
                        // imgUrl leaves the old image in place.
                        if (!TextUtils.isEmpty(imgUrl)) {
                           Utils.GlideAvataImage(MineInfoDetailAcitivity.this,imgUrl,imgHead);
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case FAILURE:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // msg.obj carries either the server's msg text or a fixed error text set
                        // in post_file.
                        ShowDialogUtil.showErrorDialog(MineInfoDetailAcitivity.this, (String) msg.obj);
                        break;
                }
            }

        };

    }

    /**
     * Updates sexStr when the user taps a button. Any other id, including the -1 sent when the
     * group is cleared, leaves it unchanged.
     */
    private void setListener() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBoy:
                        sexStr = "1";
                        break;
                    case R.id.radioGirl:
                        sexStr = "2";
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        // Dispatches the rows registered in initView. The editors only change views; tvSave is the
        // only branch that sends data.
        switch (v.getId()) {
            case R.id.imgLeft:
                // With tag "1", the screen goes to MainActivity with index 3 and the push-left
                // animation instead of returning to whatever started it.
                if (!TextUtils.isEmpty(tag) && tag.equals("1")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("index", 3);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    context.finish();
                } else {
                    finish();
                    Utils.finishAnim(this);
                }
                break;
            case R.id.lienarImgHead:
                showAvatarPop();
                break;
            case R.id.tvSave:
                requestSaveInfo();
                break;
            case R.id.linearBarthDate:
                showDatePopWindow();
                break;
            case R.id.linearName:
                showNameDialog();
                break;
            case R.id.linearPhone:
                showPhoneDialog();
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key and follows the same two routes as the left image; the other
        // route also calls removeActivity from BaseActivity. Returning true consumes the event so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
            if (!TextUtils.isEmpty(tag) && tag.equals("1")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("index", 3);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                context.finish();
                context.finish();
            } else {
                context.finish();
                Utils.finishAnim(context);
                removeActivity();
            }
            return true;
        }
        // Every other key gets the normal Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the save body from what the views show now, not from the bean. Text from the dialogs
     * and the date popup is sent as displayed, after trimming.
     */
    private void requestSaveInfo() {
        JSONObject json = new JSONObject();
        try {
            // The token is read from SharedPreferences with an empty default, so a missing token
            // is sent as an empty string.
            json.put("token", SharedPreferencesUtil.getValue("token", ""));
            json.put("name", tvName.getText().toString().trim());
            json.put("sex", sexStr);
            json.put("mobile_phone", tvPhone.getText().toString().trim());
            // A null or empty imgUrl becomes an empty string so head_pic is always present;
            // putting null into a JSONObject would remove the key.
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = "";
            }
            json.put("head_pic", imgUrl);
            json.put("signature_info", etSign.getText().toString().trim());
            json.put("birthday", tvDate.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // KHttpRequest sends the JSON string as the POST body. onStart and onEnd show and hide the
        // Utils progress dialog around the call.
        new KHttpRequest(context, "http://api.service.example:8080/app/platform/interface/saveInfo").execute(new ResultCallback() {

            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                // On a response, tag "1" goes to MainActivity at index 3, like the back paths;
                // otherwise RESULT_OK is returned to the caller before finishing.
                if (!TextUtils.isEmpty(tag) && tag.equals("1")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("index", 3);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    context.finish();
                    context.finish();
                } else {
                    context.setResult(RESULT_OK);
                    context.finish();
                }
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, "POST", json.toString());
    }

    /**
     * Modal name editor that back and outside touches cannot close, only its two buttons. Confirm
     * with blank trimmed text shows a toast and keeps the dialog open; otherwise tvName gets the
     * trimmed text. Nothing is saved until tvSave.
     */
    private void showNameDialog() {

        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_name, null);
        mAlertDialog.setView(view);
        final EditText etName = (EditText) view.findViewById(R.id.etName);
        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        btConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(MineInfoDetailAcitivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    tvName.setText(etName.getText().toString().trim());
                    mAlertDialog.dismiss();
                }
            }
        });
        btCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Same flow as showNameDialog, with a second check: the trimmed text must also pass
     * Utils.isMobileNO before it is written to tvPhone. Its layout uses the id etName for the
     * input.
     */
    private void showPhoneDialog() {

        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_phone, null);
        mAlertDialog.setView(view);
        final EditText etName = (EditText) view.findViewById(R.id.etName);
        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        btConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(MineInfoDetailAcitivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isMobileNO(etName.getText().toString().trim())) {
                    Toast.makeText(MineInfoDetailAcitivity.this, "手机号不正确", Toast.LENGTH_SHORT).show();
                } else {
                    tvPhone.setText(etName.getText().toString().trim());
                    mAlertDialog.dismiss();
                }
            }
        });
        btCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Shows a chooser centred over imgHead with camera, gallery and cancel rows. The first two
     * start the picker with ONLY_CAMERA or SINGLE and then close the popup. A new PopupWindow
     * replaces avatorPop on each call.
     */
    private void showAvatarPop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_camera_pop_showavator, null);
        RelativeLayout layout_camera = (RelativeLayout) view.findViewById(R.id.layout_camera);
        RelativeLayout layout_choose = (RelativeLayout) view.findViewById(R.id.layout_choose);
        RelativeLayout layoutCancel = (RelativeLayout) view.findViewById(R.id.layout_cancel);
        avatorPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatorPop.setTouchable(true);
        avatorPop.setFocusable(true);
        avatorPop.setOutsideTouchable(true);
        avatorPop.showAtLocation(imgHead, Gravity.CENTER, 0, 0);
        layout_camera.setOnClickListener(new OnClickListener() { // 拍照

            @Override
            public void onClick(View v) {
                setInfoAvatArImag(ImagePickType.ONLY_CAMERA);
                avatorPop.dismiss();
            }
        });
        layout_choose.setOnClickListener(new OnClickListener() {// 从手机选择

            @Override
            public void onClick(View v) {
                setInfoAvatArImag(ImagePickType.SINGLE);
                avatorPop.dismiss();
            }
        });

        layoutCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                avatorPop.dismiss();
            }
        });

        // Closes the popup on touches that land outside it, reported as ACTION_OUTSIDE, and
        // consumes them.
        avatorPop.setTouchInterceptor(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    avatorPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        avatorPop.setAnimationStyle(R.style.anmial_popwin);
    }

    /**
     * Request code that lets onActivityResult tell the picker's result apart from other results.
     */
    private final int REQUEST_CODE = 111;

    /**
     * Starts ImagePicker for one image with cropping; the chosen image comes back through
     * onActivityResult under REQUEST_CODE.
     */
    private void setInfoAvatArImag(ImagePickType type) {
        ImagePicker imagePicker = new ImagePicker();
        imagePicker.pickType(type).maxNum(1).needCamera(false).doCrop(new ImagePickerCropParams(1, 1, 0, 0))
                .displayer(new GlideImagePickerDisplayer()).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK picker result that carries data starts an upload; cancelling the picker
        // does nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            String path = "";
            // The loop leaves path at the last ImageBean; with maxNum(1) that is the single picked
            // image.
            for (ImageBean imageBean : resultList) {
                path = imageBean.getImagePath();
            }
            Map<String, Object> parms = new HashMap<String, Object>();
            parms.put("token", SharedPreferencesUtil.getValue("token", ""));
            // The dialog stays up until hander gets SUCCESS or FAILURE from the upload.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            post_file("http://api.service.example:8080/app/file/uploadFile", parms, new File(path));
        }
    }

    /**
     * Bottom popup with a DatePicker that starts at today. birth is preset to today so that
     * pressing OK without touching the picker still writes a date. Each picker change rebuilds
     * birth, and only OK copies it into tvDate.
     */
    private void showDatePopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_popwindow, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popwin_anim_style);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.showAtLocation(linearBarthDate, Gravity.BOTTOM, 0, 0);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                tvDate.setText(birth);
                window.dismiss();
            }
        });
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String mStr = "";
        String dStr = "";

        // Calendar.MONTH is zero-based, so one is added, and single digits get a leading zero:
        // MONTH 2 and DAY_OF_MONTH 5 give the suffix "-03-05".
        if (month + 1 < 10) {
            mStr = "0" + (month + 1);
        } else {
            mStr = String.valueOf(month + 1);
        }
        if (day < 10) {
            dStr = "0" + day;
        } else {
            dStr = String.valueOf(day);
        }
        birth = year + "-" + mStr + "-" + dStr;

        datePicker.init(year, month, day, new OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                String mStr = "";
                String dStr = "";
                // Same formatting for the picker's zero-based month: m 10 and d 21 give "-11-21",
                // and m 0 and d 9 give "-01-09".
                if (m + 1 < 10) {
                    mStr = "0" + (m + 1);
                } else {
                    mStr = String.valueOf(m + 1);
                }
                if (d < 10) {
                    dStr = "0" + d;
                } else {
                    dStr = String.valueOf(d);
                }
                birth = y + "-" + mStr + "-" + dStr;
            }
        });
    }

    private void post_file(String url, Map<String, Object> param, File tempFile) {
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        MultipartBody.Builder mBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (tempFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), tempFile);
            String filename = tempFile.getName();
            mBodyBuilder.addFormDataPart("Filedata", tempFile.getName(), fileBody);
        }
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                mBodyBuilder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        Request request = builder.url(url).post(mBodyBuilder.build()).tag(context).build();
        // newBuilder derives a client with a 5000 ms read timeout for this call only; the request
        // is tagged with the activity.
        client.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("success", "onFailure----->");
                        // Network failures reach the user through the FAILURE branch of hander
                        // with a fixed text.
                        hander.obtainMessage(FAILURE, "网络异常").sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // A 2xx reply is parsed as JSON. Code 0 stores url as the new avatar
                        // address and posts SUCCESS; any other code forwards the server's msg. A
                        // non-2xx status reports a fixed server error text.
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optInt("code") == 0) {
                                    imgUrl = jsonObject.optString("url");
                                    Log.e("tagUrl", imgUrl);
                                    hander.sendEmptyMessage(SUCCESS);
                                } else {
                                    hander.obtainMessage(FAILURE, jsonObject.optString("msg")).sendToTarget();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            hander.obtainMessage(FAILURE, "服务器异常！").sendToTarget();
                        }
                    }
                });
    }

}
