/*
 * Lists the holidays that HolidayCalendar reports for one chosen year, with a button that opens a
 * date picker to change that year. onCreate loads holiday names from a tab-separated string-array
 * resource into a map and seeds the year, month and day fields from today's date. It then calls
 * updateDisplay, which refills the shared holiday list by asking HolidayCalendar for a name on
 * every month and day, and installs a new adapter over that list. Picking a date stores the three
 * fields and calls updateDisplay again. The options menu opens about and help dialogs that close
 * when their content is tapped.
 */
package jp.co.ralmetra.android.gappendix.holiday.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.holiday.data.HolidayCalendar;
import jp.co.ralmetra.android.gappendix.holiday.data.HolidayData;

/**
 * １年間の祝日一覧画面.
 * 
 */
public class HolidayListActivity extends ListActivity implements CmnGApendixDefine {

    /** 選択された日付(年) */
    private int mYear;
    /** 選択された日付(月) */
    private int mMonth;
    /** 選択された日付(日) */
    private int mDay;

    /** 祝日リスト */
    private List<HolidayData> aryHoliday;
    /** 日付選択ボタン */
    private Button mDateButton;
    /** 祝日名リスト */
    private Map<String, String> holidayNames;

    /**
     * 画面を生成する.
     * 
     * @param savedInstanceState 保存された状態
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 言語変更
        LanguageChange.execute(this);

        // コンテントビューをセット
        setContentView(R.layout.holiday_info);

        // データリストを生成
        aryHoliday = new ArrayList<HolidayData>();

        // 日付選択ボタンをキャプチャーする
        mDateButton = (Button) findViewById(R.id.HOLIDAY_YEAR);
        // showDialog uses the managed-dialog callbacks: onCreateDialog builds the picker on first
        // use, and onPrepareDialog runs before every showing. The id 0 is not checked by either
        // callback.
        mDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ダイアログ表示
                showDialog(0);
            }
        });

        // 現在の日付で初期化する
        final Date mydate = new Date();
        // Date.getYear counts years since 1900, hence the offset. getMonth is zero-based like
        // DatePickerDialog, so mMonth is stored zero-based and passed to the picker unchanged.
        mYear = mydate.getYear() + 1900;
        mMonth = mydate.getMonth();
        mDay = mydate.getDate();

        // 祝日名リストを取得する
        getHolidayNames();

        // 現在の日付をビューに表示する
        updateDisplay();

        // アクションバーにタイトルを表示する
        setTitle(getResources().getString(R.string.app_name)
                + " - " + getResources().getString(R.string.title_holiday_list));
    }

    // 祝日名リストを取得する
    private void getHolidayNames() {

        // リソースから祝日リストを取得する
        String[] info = getResources().getStringArray(R.array.HolidayList);

        // ハッシュマップを生成する
        holidayNames = new HashMap<String, String>();

        // 祝日名をハッシュマップに追加する
        for (String str : info) {
            // Entries with too few tab-separated columns are skipped. A repeated date key
            // overwrites the earlier name, so the last entry for a date wins. Keys are stored
            // exactly as written in the resource.
            String[] data = str.split("\t");
            if (data.length > HOLIDAY_COL_NAME) {
                holidayNames.put(data[HOLIDAY_COL_DATE], data[HOLIDAY_COL_NAME]);
            }
        }
    }

    // データリストを生成する
    private void createHolidayList(List<HolidayData> holidayList) {

        // 変数を定義する
        HolidayCalendar calendar;

        // 日付フォーマットを取得する
        String format = getResources().getString(R.string.HOLIDAY_DATEFORMAT);
        // The pattern comes from a string resource, so the shown date text follows the localized
        // resources. The single-argument constructor formats with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // リストをクリアする
        holidayList.clear();

        // 選択された年で生成する
        calendar = new HolidayCalendar(mYear);

        // 休日名をセットする
        calendar.setHolidayNames(holidayNames);

        // 月数分だけループ
        for (int i = 1; i <= 12; i++) {

            // 月をセット
            calendar.setMonth(i);

            // 日ぶんだけループ
            for (int j = 1; j <= 31; j++) {

                // 祝日名を取得する
                String name = calendar.getHolidayName(j);

                // 祝日名が設定されているかチェックする
                if (name != null) {

                    // カレンダーを生成する
                    Calendar cal = Calendar.getInstance();
                    // Calendar months are zero-based, hence i - 1. Day j runs to 31 in every
                    // month, but a row is added only when getHolidayName returns a name.
                    cal.set(mYear, i - 1, j);

                    // 指定された日付をセットする
                    String date = sdf.format(cal.getTime());

                    // 休日リストにデータを追加する
                    HolidayData data = new HolidayData();
                    // The date is stored as already formatted text, so the adapter only displays
                    // strings and never formats them.
                    data.setHolidayName(name);
                    data.setHolidayDate(date);

                    // データを追加する
                    holidayList.add(data);
                }
            }
        }

    }

    // 日付表示を更新する
    private void updateDisplay() {

        // 年文字列を取得する
        String format = getResources().getString(R.string.HOLIDAY_YEAR);

        // 選択された日付をViewにセットする
        mDateButton.setText(new StringBuilder().append(mYear).append(format));

        // リスト取得
        createHolidayList(aryHoliday);

        // リストをセットする
        setListAdapter(new HolidayListAdapter(HolidayListActivity.this, aryHoliday));
    }

    // 日付選択ダイアログを生成する
    @Override
    protected Dialog onCreateDialog(int id) {

        // ダイアログを生成する
        Dialog picker = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

        // Androidが5.0(API level 21)以上か判定する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 「年」リストを選択する
            DatePicker datepicker = ((DatePickerDialog) picker).getDatePicker();
            // On API 21 and later, the first touchable view of the picker is clicked so the dialog
            // opens on the year list; only the year changes the list. The click happens at
            // creation, before the dialog is shown.
            ArrayList<View> touchables = datepicker.getTouchables();
            touchables.get(0).performClick();
        }

        // The same instance is reused by later showDialog(0) calls, which is why onPrepareDialog
        // must reapply state.
        return picker;
    }

    // 日付選択ダイアログを補正処理する
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        // ダイアログ上の表示を更新する
        ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);

        // Androidが5.0(API level 21)以上か判定する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 「年」リストを選択する
            DatePicker datepicker = ((DatePickerDialog) dialog).getDatePicker();
            // Because the dialog object is reused, updateDate resets it to the stored fields and
            // the year-list click is repeated on every showing. Without this, a reopened picker
            // would keep whatever view and date it was left on.
            ArrayList<View> touchables = datepicker.getTouchables();
            touchables.get(0).performClick();
        }
    }

    // ダイアログで日付を選択したときのイベントリスナーを定義する
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Only mYear affects the rebuilt list. Month and day are kept so the picker
                // reopens on the date last chosen, and monthOfYear stays zero-based.
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    // Menu バーを生成する
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        inflater.inflate(R.menu.contentshelp, menu);
        return true;
    }

    // Menu バーのイベントを処理する.
    public boolean onOptionsItemSelected(MenuItem item) {

        // 変数を定義する
        AlertDialog.Builder alertDialog;
        Dialog dialog;
        View view;

        // Each branch inflates a fresh layout for every tap, shows the dialog first and only then
        // wires up the views inside it.
        switch (item.getItemId()) {
            case R.id.menu_about:

                // レイアウトをダイアログに設定する
                view = LayoutInflater.from(this).inflate(R.layout.about_info, null);
                alertDialog = new AlertDialog.Builder(this);
                alertDialog.setView(view);

                // ダイアログを生成する
                dialog = alertDialog.create();

                // ダイアログを表示する
                dialog.show();

                // URLリンクスタイルを指定
                TextView tv = (TextView) view.findViewById(R.id.CompanyName);
                // LinkMovementMethod lets links in this text respond to taps instead of being
                // plain text.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                // 最終ダイアログを定義する
                final Dialog about = dialog;

                // ダイアログを閉じるリスナを登録する
                view.setOnClickListener(new View.OnClickListener() {

                    // The dialog is copied to a final local so the anonymous listener can capture
                    // it. Tapping anywhere on the inflated root dismisses it.
                    @Override
                    public void onClick(View v) {

                        about.dismiss();
                    }
                });

                return true;

            case R.id.menu_help:

                // レイアウトをダイアログに設定する
                view = LayoutInflater.from(this).inflate(R.layout.about_help, null);
                alertDialog = new AlertDialog.Builder(this);
                alertDialog.setView(view);

                // ダイアログを生成する
                dialog = alertDialog.create();

                // ダイアログを表示する
                dialog.show();

                // メッセージを設定する
                String message = getResources().getString(R.string.help_holiday_list);
                // The help text is set after show(). The view is already attached, so the new text
                // appears in the open dialog.
                TextView txt = (TextView) view.findViewById(R.id.ApplicationHelp);
                txt.setText(message);

                // 最終ダイアログを定義する
                final Dialog help = dialog;

                // ダイアログを閉じるリスナを登録する
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        help.dismiss();
                    }
                });

                return true;

            default:
                // Returning false marks unrecognized items as unhandled.
                return false;
        }
    }

    /**
     * 祝日リストのためのアダプタクラス
     * 
     */
    private static class HolidayListAdapter extends BaseAdapter {

        /**
         * The adapter keeps a reference to the activity's list rather than a copy.
         * createHolidayList clears and refills that same list before updateDisplay sets a new
         * adapter over it.
         */
        private LayoutInflater mInflater;
        private List<HolidayData> aryHoliday;

        public HolidayListAdapter(Context context, List<HolidayData> aryHoliday) {

            mInflater = LayoutInflater.from(context);
            this.aryHoliday = aryHoliday;
        }

        @Override
        public int getCount() {

            // An empty list, meaning no names were found for the year, gives zero rows.
            return aryHoliday.size();
        }

        @Override
        public Object getItem(int position) {

            return aryHoliday.get(position);
        }

        @Override
        public long getItemId(int position) {

            // A row's id is just its position; no stable ids exist.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // 変数を定義する
            ViewHolder holder;

            // A recycled row already holds its ViewHolder in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                // Inflating with a null parent ignores the layout params of the item root.
                convertView = mInflater.inflate(R.layout.holiday_list_item, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.HOLIDAY_NAME);
                holder.date = (TextView) convertView.findViewById(R.id.HOLIDAY_DATE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // データをビューに表示する
            holder.name.setText(aryHoliday.get(position).getHolidayName());
            holder.date.setText(aryHoliday.get(position).getHolidayDate());

            return convertView;
        }

        /**
         * Caches the two text views of one row, stored in that row's tag.
         */
        static class ViewHolder {
            TextView name;
            TextView date;
        }
    }
}
