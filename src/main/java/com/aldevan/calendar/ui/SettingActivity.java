/*
 * Lets the user name a mark for one day and pick its colour, then passes both back to MainActivity
 * and saves them. initData reads the Calendar from the launching intent's extras, and initView
 * focuses the text field and keeps the soft keyboard shown. The confirm button acts only when the
 * text is not empty and the picker's colour is not -1. It then starts MainActivity with the
 * colour, name and day, and stores the entry through SPUtil in the "Calendar" map, keyed by the
 * day's toString. Both buttons start MainActivity and finish this activity; only confirm saves.
 */
package com.aldevan.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.aldevan.calendar.R;
import com.aldevan.calendar.app.ActivityManager;
import com.aldevan.calendar.base.BaseActivity;
import com.aldevan.calendar.util.LogUtils;
import com.aldevan.calendar.util.SPUtil;
import com.aldevan.calendar.view.ColorPickerView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//设置活动
public class SettingActivity extends BaseActivity {
    @BindView(R.id.actionBar_back)
    TextView actionBarBack;
    @BindView(R.id.edit_action)
    EditText editAction;
    @BindView(R.id.btn_colorAction)
    Button btnColorAction;
    @BindView(R.id.colorPickView)
    ColorPickerView colorPickView;

    /**
     * Day being marked, taken from the launching intent; confirming uses it in the bundle, as the
     * storage key and for the stored date text.
     */
    private Calendar calendar;

    /**
     * Request code passed to startActivityForResult when confirming.
     */
    private static int ACTION_COLOR = 0x002;
    private static int ACTION_INDEX = 0x003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setStatusBarDarkMode();

        editAction.setFocusable(true);
        editAction.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the keyboard when the window gets focus, so the
        // name field can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when no "calendar" extra was sent, so calendar stays
        // null in that case.
        if (getIntent() != null) {
            calendar = (Calendar) getIntent().getSerializableExtra("calendar");
            LogUtils.e("calendar", calendar);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_day;
    }

    @OnClick({R.id.actionBar_back, R.id.btn_colorAction})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.actionBar_back:
                // Back opens MainActivity, then registers this activity with ActivityManager and
                // finishes it through the same manager.
                startActivity(new Intent(this, MainActivity.class));
                ActivityManager.getAppManager().addActivity(this);
                ActivityManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_colorAction:
                // Nothing happens unless a name was typed and getColor returns something other
                // than -1.
                if (!TextUtils.isEmpty(editAction.getText().toString()) && colorPickView.getColor() != -1) {
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("action_color", colorPickView.getColor());
                    bundle.putString("action_name", editAction.getText().toString());
                    bundle.putSerializable("calendar",calendar);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ACTION_COLOR);

                    // Keying by the day's toString means saving twice for the same day targets one
                    // entry. Value joins name, colour int and date with commas; for example, name
                    // Gym with colour -65536 gives "Gym,-65536," followed by year-month-day
                    // without zero padding. A comma in the name would make the parts ambiguous.
                    String key = calendar.toString();
                    String Value = editAction.getText().toString() +","+colorPickView.getColor() +"," +calendar.getYear() +"-" +calendar.getMonth() +"-" +calendar.getDay();
                    //保存至文件中
                    Map<String,String> newEntry = new ConcurrentHashMap<>();
                    Map<String,String> hashMapall = new ConcurrentHashMap<>();
                    Map<String,String> hashMap = SPUtil.getHashMapData(this, "Calendar");
                    // When stored data exists, every entry is scanned. If any entry has the same
                    // key or the same value, hashMap is replaced by a fresh copy with the new pair
                    // laid over it; otherwise the pair is put into hashMap directly. Either way,
                    // the map written back holds key mapped to Value alongside the earlier
                    // entries.
                    if (hashMap.size() > 0){
                        for (Map.Entry<String,String> entry : hashMap.entrySet()){
                            if (key.equals(entry.getKey()) || Value.equals(entry.getValue())){
                                newEntry.put(key, Value);
                                hashMapall.putAll(hashMap);
                                hashMapall.putAll(newEntry);
                                hashMap = hashMapall;
                            }else {
                                hashMap.put(key, Value);
                            }
                        }
                    }else {
                        // With nothing stored yet, the map holds just this one entry.
                        hashMap.put(key, Value);
                    }

                    // Saved under the same "Calendar" name it was read from.
                    SPUtil.putHashMapData(this, "Calendar", hashMap);
                    ActivityManager.getAppManager().addActivity(this);
                    ActivityManager.getAppManager().finishActivity(this);

                    LogUtils.e("action_color", colorPickView.getColor() + "  action_name", editAction.getText().toString() + "  calendar", calendar);
                }
                break;
        }
    }
}
