/*
 * Shows the conversions for one unit group. The group arrives serialized in the launching Intent,
 * and createUnitData builds that group's units and their conversion entries from tab-separated
 * string-array resources. The Spinner then picks which unit's entries fill the list. Each entry's
 * value comes from a small tagged formula that paramCalc evaluates against the number typed in the
 * EditText, and convDoubleToString writes the result without exponent notation. Every text change
 * rebuilds aryData from scratch and then re-applies the adapter for the current Spinner position,
 * so the list never shows objects from an earlier build.
 */
package jp.co.ralmetra.android.gappendix.metrology.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.metrology.data.MetroUnitData;
import jp.co.ralmetra.android.gappendix.metrology.data.MetroUnitGroupData;

/**
 * このクラスは、単位情報一覧画面のクラスです。
 *
 */
public class MetroInfoActivity extends ListActivity implements CmnGApendixDefine {

    /**
     * Units of the selected group in resource order. The Spinner labels and the index passed to
     * setExList both rely on this order, and createUnitData clears and refills it on every input
     * change.
     */
    ArrayList<MetroUnitData> aryData = new ArrayList<MetroUnitData>();
    /**
     * Group received from the list screen; stays null when the Intent carried no extras, in which
     * case onCreate stops before using it.
     */
    MetroUnitGroupData selectGroup;

    protected static final String COLUMN_EXVALUE = "METRO_EXVALUE";
    protected static final String COLUMN_UNITNAME = "METRO_UNITNAME";

    /**
     * Pending-operator states for paramCalc. CALC_NONE means the next operand replaces the running
     * value instead of being combined with it.
     */
    private static final int CALC_NONE = 0;                 //計算種別：無し
    private static final int CALC_PLUS = 1;                 //計算種別：足す（+）
    private static final int CALC_MINUS = 2;                //計算種別：引く（-）
    private static final int CALC_MULTIPLY = 3;             //計算種別：掛ける（*）
    private static final int CALC_DIVIDE = 4;               //計算種別：割る（/）

    /**
     * Compared with selectGroup.getGroupId() to pick the resource arrays for a group; only
     * GROUPID_TEMPERATURE also changes the input type.
     */
    private static final int GROUPID_LENGTH = 1;            //単位種別：長さ
    private static final int GROUPID_AREA = 2;              //単位種別：面積
    private static final int GROUPID_VOLUME = 3;            //単位種別：体積
    private static final int GROUPID_WEIGHT = 4;            //単位種別：重さ
    private static final int GROUPID_PRESSURE = 5;          //単位種別：圧力
    private static final int GROUPID_DENSITY = 6;           //単位種別：密度
    private static final int GROUPID_TEMPERATURE = 7;       //単位種別：温度
    private static final int GROUPID_FORCE = 8;             //単位種別：力
    private static final int GROUPID_ENERGY = 9;            //単位種別：エネルギー
    private static final int GROUPID_SPEED = 10;            //単位種別：速度
    private static final int GROUPID_ACCELERATION = 11;     //単位種別：加速度
    private static final int GROUPID_FLOW = 12;             //単位種別：流量
    private static final int GROUPID_DYNAMICVISCOSITY = 13; //単位種別：粘性係数
    private static final int GROUPID_KINETICVISCOSITY = 14; //単位種別：動粘性係数

    /**
     * Last text typed, read by createUnitData when it evaluates formulas; an empty string or a
     * lone minus sign is evaluated as 1, so the list then shows per-unit factors.
     */
    private String inputValue = "";

    /* (非 Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //言語チェンジがあれば、実行
        LanguageChange.execute(this);

        //レイアウトを設定
        setContentView(R.layout.metrology_info);

        //パラメータを取得
        Bundle extras = getIntent().getExtras();
        // Without extras there is no group to show, so setup stops after the layout is set and
        // only a log line is written.
        if (null == extras){
            Log.e("GApendix", "MetroInfoActivity:Intent is null!!!");
            return;
        }
        selectGroup = (MetroUnitGroupData) extras.getSerializable(MetroListActivity.INTENT_PARAM_METRO_SELECTGROUP);

        // Units must be built before the Spinner, since its labels are taken from aryData in the
        // same order.
        createUnitData(selectGroup.getGroupId());

        final TextView title = (TextView) findViewById(R.id.GroupName);
        title.setText(selectGroup.getGroupName());

        //スピナーデータを作成
        ArrayList<String> aryView = new ArrayList<String>();
        for(int i=0; i<aryData.size(); i++){
            aryView.add(aryData.get(i).getUnitName());
        }
        final Spinner spin = (Spinner) findViewById(R.id.Spinner01);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, aryView.toArray(new String[0]));
        adapter.setDropDownViewResource(R.layout.metrology_info_spinner_item);
        spin.setAdapter(adapter);
        // Android reports the initial selection once the Spinner is laid out, so this listener
        // also fills the list the first time, with position 0.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //リスト入れ替え
                setExList(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                //処理なし
            }
        });

        //タイトルの変更
        this.setTitle(this.getResources().getString(R.string.app_name) + " - " +
                this.getResources().getString(R.string.title_metrology_list) + " - " + selectGroup.getGroupName());

        //入力値
        final EditText edText = (EditText) findViewById(R.id.EditText01);
        // Only the temperature group accepts a sign, so negative values can be typed there; other
        // groups keep the input type from the layout.
        if(selectGroup.getGroupId() == GROUPID_TEMPERATURE) {
            //数値/小数/符号付き
            edText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        //テキストボックスをクリックしたとき
        edText.setOnClickListener(new View.OnClickListener() {

            // Restores the focusability that the ENTER handler turned off, so the field can be
            // edited again after the keyboard was closed.
            public void onClick(View v) {
                //フォーカス強制
                edText.setFocusable(true);
                edText.setFocusableInTouchMode(true);
                edText.requestFocus();
                //最後尾にカーソルを置く
                edText.setSelection(edText.getText().toString().length());
            }
        });

        //値が変更されたとき
        edText.addTextChangedListener(new TextWatcher() {

            // createUnitData replaces every MetroUnitData object, so the adapter must be rebuilt
            // afterwards for the same Spinner position, or the list would keep showing entries
            // from the previous build.
            public void afterTextChanged(Editable s) {
                //値が変更されたとき読み込み
                MetroInfoActivity.this.inputValue = edText.getText().toString();
                //単位データを再作成
                createUnitData(selectGroup.getGroupId());
                //リスト入れ替え
                setExList(spin.getSelectedItemPosition());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //処理なし
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //処理なし
            }
        });

        //ENTERを押したとき
        edText.setOnKeyListener(new View.OnKeyListener() {

            // ENTER removes focus and hides the soft keyboard; returning true consumes the key so
            // no newline reaches the field.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    //フォーカス位置外す
                    edText.setFocusable(false);
                    edText.setFocusableInTouchMode(false);
                    //キーボード非表示
                    InputMethodManager inputMethodManager =
                        (InputMethodManager)MetroInfoActivity.this.getSystemService(INPUT_METHOD_SERVICE) ;
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0) ;
                    return true ;
                }
                // Other keys are left to the default handling of the EditText.
                return false ;
            }
          }) ;
    }

    /**
     * 単位データを作成します。
     *
     * @param nGroupId グループID
     */
    private void createUnitData(int nGroupId) {

        // Cleared first so that repeated rebuilds on each keystroke do not append duplicate units.
        aryData.clear();

        String[] info = null;
        String[] ex = null;

        //グループ別に単位データを取得
        switch (nGroupId) {
        // Each group id selects two arrays. One holds unit rows, the other holds conversion rows
        // whose columns are a from-unit id, a to-unit id and a formula. Both are tab-separated and
        // read by position through the column constants.
        case GROUPID_LENGTH:
            //長さ
            info = getResources().getStringArray(R.array.UnitInfoListLen);
            ex = getResources().getStringArray(R.array.UnitExChangeListLen);
            break;
        case GROUPID_AREA:
            //面積
            info = getResources().getStringArray(R.array.UnitInfoListArea);
            ex = getResources().getStringArray(R.array.UnitExChangeListArea);
            break;
        case GROUPID_VOLUME:
            //体積
            info = getResources().getStringArray(R.array.UnitInfoListVolume);
            ex = getResources().getStringArray(R.array.UnitExChangeListVolume);
            break;
        case GROUPID_WEIGHT:
            //重さ
            info = getResources().getStringArray(R.array.UnitInfoListWeight);
            ex = getResources().getStringArray(R.array.UnitExChangeListWeight);
            break;
        case GROUPID_PRESSURE:
            //圧力
            info = getResources().getStringArray(R.array.UnitInfoListPressure);
            ex = getResources().getStringArray(R.array.UnitExChangeListPressure);
            break;
        case GROUPID_DENSITY:
            //密度
            info = getResources().getStringArray(R.array.UnitInfoListDensity);
            ex = getResources().getStringArray(R.array.UnitExChangeListDensity);
            break;
        case GROUPID_TEMPERATURE:
            //温度
            info = getResources().getStringArray(R.array.UnitInfoListTemperature);
            ex = getResources().getStringArray(R.array.UnitExChangeListTemperature);
            break;
        case GROUPID_FORCE:
            //力
            info = getResources().getStringArray(R.array.UnitInfoListForce);
            ex = getResources().getStringArray(R.array.UnitExChangeListForce);
            break;
        case GROUPID_ENERGY:
            //エネルギー
            info = getResources().getStringArray(R.array.UnitInfoListEnergy);
            ex = getResources().getStringArray(R.array.UnitExChangeListEnergy);
            break;
        case GROUPID_SPEED:
            //速度
            info = getResources().getStringArray(R.array.UnitInfoListSpeed);
            ex = getResources().getStringArray(R.array.UnitExChangeListSpeed);
            break;
        case GROUPID_ACCELERATION:
            //加速度
            info = getResources().getStringArray(R.array.UnitInfoListAcceleration);
            ex = getResources().getStringArray(R.array.UnitExChangeListAcceleration);
            break;
        case GROUPID_FLOW:
            //流量
            info = getResources().getStringArray(R.array.UnitInfoListFlow);
            ex = getResources().getStringArray(R.array.UnitExChangeListFlow);
            break;
        case GROUPID_DYNAMICVISCOSITY:
            //粘性係数
            info = getResources().getStringArray(R.array.UnitInfoListDynamicViscosity);
            ex = getResources().getStringArray(R.array.UnitExChangeListDynamicViscosity);
            break;
        case GROUPID_KINETICVISCOSITY:
            //動粘性係数
            info = getResources().getStringArray(R.array.UnitInfoListKineticViscosity);
            ex = getResources().getStringArray(R.array.UnitExChangeListKineticViscosity);
            break;
        }

        //単位をリストに追加
        for(int i=0; i<info.length; i++){
            // A field is set only when its column index appears in value. A missing column leaves
            // that field unset, and a non-numeric id makes Integer.valueOf throw.
            String[] value = info[i].split("\t");
            MetroUnitData objData = new MetroUnitData();
            for(int j=0; j<value.length; j++){
                switch(j){
                case METRO_COL_UNIT_GROUPID:
                    objData.setGroupId(Integer.valueOf(value[j]));
                    break;
                case METRO_COL_UNIT_UNITID:
                    objData.setId(Integer.valueOf(value[j]));
                    break;
                case METRO_COL_UNIT_NAME:
                    objData.setUnitName(value[j]);
                    break;
                }
            }
            // Units are stored in row order, which becomes the Spinner order.
            aryData.add(objData);
        }

        //単位データを設定
        for(int i=0; i<ex.length; i++){
            // Each conversion row adds one entry to every unit whose id matches its from-unit id.
            // The formula is evaluated here against the current input, not when the list is drawn.
            String[] value = ex[i].split("\t");

            int nTargetId = 0; //対象単位ID
            int nTransId = 0; //変換単位ID
            String strValue = ""; //換算値

            for(int j=0; j<value.length; j++){
                switch(j){
                case METRO_COL_EX_GROUPID:
                    //処理なし
                    break;
                case METRO_COL_EX_BEF_UNITID:
                    nTargetId = Integer.valueOf(value[j]);
                    break;
                case METRO_COL_EX_AFT_UNITID:
                    nTransId = Integer.valueOf(value[j]);
                    break;
                case METRO_COL_EX_VALUE:  //計算式
                    String param = "";
                    //パラメータ補正
                    if((inputValue.equals(""))
                            || (inputValue.equals("-"))
                            || (inputValue == null)) {
                        param = "1";
                    } else {
                        param = inputValue;
                    }
                    // Any failure falls back to the formula text with its tags removed. This
                    // covers unparsable input such as "." and formula tokens that are not numbers.
                    try {
                        double num = Double.parseDouble(param);
                        strValue = paramCalc(value[j], num);
                    } catch (Exception e) {
                        //計算できない場合は、タグ削除
                        strValue = cutCalcScript(value[j]);
                    }
                    break;
                }
            }

            //単位リストに追加
            for(int k=0; k<aryData.size(); k++){
                MetroUnitData obj = aryData.get(k);
                if (obj.getId() == nTargetId) {
                    MetroUnitData obj2 = new MetroUnitData();
                    obj2.setGroupId(nGroupId);
                    obj2.setId(nTransId);
                    obj2.setUnitName(getUnitName(nTransId));
                    obj2.setExValue(strValue);
                    obj.addExData(obj2);
                }
            }
        }
    }

    /**
     * 単位名称を取得します。
     *
     * @param nId ID
     * @return  単位名
     */
    private String getUnitName(int nId) {
        // Scans every unit and keeps the last match, so an id with no unit in this group yields an
        // empty name.
        String strRet = "";
        for(int i=0; i<aryData.size(); i++){
            MetroUnitData obj = aryData.get(i);
            if (obj.getId() == nId) {
                strRet = obj.getUnitName();
            }
        }
        return strRet;
    }

    /**
     * 換算値リストを設定します。
     * @param nIdx INDEX
     */
    private void setExList(int nIdx) {
        // nIdx is the Spinner position, which indexes aryData because both come from the same
        // ordered list. A new adapter is built each time because aryData may have been rebuilt.
        MetroUnitData obj = aryData.get(nIdx);
        MetroAdapter ma = new MetroAdapter(this, obj.getAryExData());
        setListAdapter(ma);
    }


    /**
     * （非 Javadoc）
     * メニューを作成します。
     *
     * @param menu メニュー
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contentshelp, menu);
        return true;
    }

    /**
     * （非 Javadoc）
     * メニュー選択時の処理を行います。
     *
     * @param item MenuItem
     * @return true:処理済み  false:未処理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the two handled items, so any other item is left to the caller.
        boolean bRet = false;

        switch (item.getItemId()) {
        case R.id.menu_help: // ヘルプ
            LayoutInflater inflaterHelp = LayoutInflater.from(MetroInfoActivity.this);
            View layoutHelp = inflaterHelp.inflate(R.layout.about_help, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(MetroInfoActivity.this);
            builder.setView(layoutHelp);
            // The dialog is shown before its text is filled; this works because the view was
            // already inflated and is referenced directly. Tapping anywhere on the layout
            // dismisses it.
            final Dialog helpDialog = builder.create();
            helpDialog.show();
            TextView helpWord = (TextView)layoutHelp.findViewById(R.id.ApplicationHelp);
            helpWord.setText(this.getResources().getString(R.string.help_metrology_info));

            layoutHelp.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    helpDialog.dismiss();
                }
            });

            bRet = true;
            break;
        case R.id.menu_about: // バージョン情報
            LayoutInflater inflaterAbout = LayoutInflater.from(MetroInfoActivity.this);
            View layoutAbout = inflaterAbout.inflate(R.layout.about_info, null);

            AlertDialog.Builder builder2 = new AlertDialog.Builder(MetroInfoActivity.this);
            builder2.setView(layoutAbout);
            final Dialog dialog = builder2.create();
            dialog.show();
            TextView companyName = (TextView)layoutAbout.findViewById(R.id.CompanyName);
            companyName.setMovementMethod(LinkMovementMethod.getInstance());

            layoutAbout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bRet = true;
            break;
        }
        return bRet;
    }

    /**
     * 計算式からタグを削除します。
     *
     * @param strParam 計算式
     * @return 計算式
     */
    private String cutCalcScript(String strParam) {
        // Turns a formula into bare text when it cannot be evaluated; for example "[v][*]1000"
        // becomes "1000".
        strParam = strParam.replace("[v]", "");
        strParam = strParam.replace("[+]", "");
        strParam = strParam.replace("[-]", "");
        strParam = strParam.replace("[*]", "");
        strParam = strParam.replace("[/]", "");

        return strParam;
    }

    /**
     * パラメータを文字列から数値に変換します。
     * パラメータは【v=入力値】【+】【-】【*】【/】【12.22】のように指定します。
     * <br>たとえば【v+12.2】は、12.2を足します。
     * <br>【【v】【*】【2.222】は、2.222をかけます、というような意味になります。
     *
     * @param strParam パラメータ文字列
     * @param num 計算値
     * @return 計算結果
     */
    private String paramCalc(String strParam, double num) {
        // Splits the formula into tokens. A "[" at the front always takes exactly three characters
        // as one tag, and text up to the next "[" becomes one operand. For example "[v][*]1000"
        // becomes "[v]", "[*]" and "1000".
        ArrayList<String> ary = new ArrayList<String>();
        while(true) {
            if (strParam.length() == 0){
                break;
            }

            int nIdx = strParam.indexOf("[");
            if (nIdx == -1) {
                //見つからなかったとき
                ary.add(strParam);
                break;
            } else if (nIdx == 0) {
                ary.add(strParam.substring(0, 3));
                strParam = strParam.substring(3, strParam.length());
            } else {
                ary.add(strParam.substring(0, nIdx));
                strParam = strParam.substring(nIdx, strParam.length());
            }
        }

        // Tokens are applied left to right with no operator precedence, and the pending operator
        // stays set after use. For example "[v][*]1.8[+]32" with num 10 gives 10, then 18, then
        // 50.
        double num1 = 0;
        double num2 = 0;
        int calcType = 0;
        for(String st : ary) {
            if (st.equals("[v]")) {
                switch(calcType) {
                case CALC_NONE:
                    num1 = num;
                    break;
                case CALC_PLUS:
                    num1 += num;
                    break;
                case CALC_MINUS:
                    num1 -= num;
                    break;
                case CALC_MULTIPLY:
                    num1 *= num;
                    break;
                case CALC_DIVIDE:
                    num1 /= num;
                    break;
                }
            } else if (st.equals("[+]")) {
                calcType = CALC_PLUS;
            } else if (st.equals("[-]")) {
                calcType = CALC_MINUS;
            } else if (st.equals("[*]")) {
                calcType = CALC_MULTIPLY;
            } else if (st.equals("[/]")) {
                calcType = CALC_DIVIDE;
            } else {
                // A token that is neither a tag nor a number makes parseDouble throw;
                // createUnitData catches this and shows the stripped formula instead.
                num2 = Double.parseDouble(st);
                switch(calcType) {
                case CALC_NONE:
                    num1 = num2;
                    break;
                case CALC_PLUS:
                    num1 += num2;
                    break;
                case CALC_MINUS:
                    num1 -= num2;
                    break;
                case CALC_MULTIPLY:
                    num1 *= num2;
                    break;
                case CALC_DIVIDE:
                    num1 /= num2;
                    break;
                }
            }
        }

        // The running total after the last token is the result; with no tokens it stays 0.
        return convDoubleToString(num1);
    }

    /**
     * 数値表記「12.22E-2」みたいな数値を整数表記に変換します。
     *
     * @param aDouble 数値
     * @return 変換文字列
     */
    public static String convDoubleToString(double aDouble){
        // Double.toString uses exponent notation for magnitudes of 1e7 or more and below 1e-3;
        // without an "E" the text is returned unchanged, for example "2000.0".
        String wStrDouble = Double.toString(aDouble);
        int wPos = wStrDouble.indexOf('E');
        if( wPos == -1 ){
            return wStrDouble;
        }

        //Eの値を取得
        int wExp = Integer.parseInt(wStrDouble.substring(wPos + 1 ));
        // 符号は外して最後に付ける
        String wSign = wStrDouble.startsWith("-") ? "-" : "";
        wStrDouble = wStrDouble.substring(wSign.length(), wPos );
        wPos = wStrDouble.indexOf('.');

        String wStrDouble1 = "";
        String wStrDouble2 = "";
        if( wPos == -1 ){
            wStrDouble1 = wStrDouble;
            wStrDouble2 = "";
        }else {
            wStrDouble1 = wStrDouble.substring(0, wPos );
            wStrDouble2 = wStrDouble.substring(wPos + 1 );
        }

        // Positive exponent: digits move from the fraction into the integer part, padded with
        // zeros. For example "1.5E10" gives integer "1" plus "5" plus nine zeros, which is
        // "15000000000". "1.23456789E7" gives "12345678" and fraction "9".
        if( wExp > 0 ){
            // Eが正の場合
            StringBuffer wStrBuff = new StringBuffer(wStrDouble1);
            if( wStrDouble2.length() < wExp ){
                // Eが小数部より大きい場合
                wStrBuff.append(wStrDouble2);
                for( int i=0; i < wExp - wStrDouble2.length(); i++){
                    wStrBuff.append('0');
                }
                wStrDouble1 = wStrBuff.toString();
                wStrDouble2 = "";
            }else {

                wStrBuff.append(wStrDouble2.substring(0, wExp ));
                wStrDouble1 = wStrBuff.toString();
                wStrDouble2 = wStrDouble2.substring(wExp );
            }

        }else {
            // Eが負の場合
            StringBuffer wStrBuff = new StringBuffer(wStrDouble2);

            // Negative exponent: integer digits move into the fraction, padded with leading zeros.
            // For example "1.2345E-5" gives "1" plus "2345", and four zeros in front make
            // "000012345", so the result is "0.000012345".
            if( wStrDouble1.length() < -wExp ){
                wStrBuff.insert(0, wStrDouble1);
                for( int i=0; i < -wExp - wStrDouble1.length(); i++){
                    wStrBuff.insert(0, '0');
                }
                wStrDouble2 = wStrBuff.toString();
                wStrDouble1 = "";
            }else {
                wStrBuff.insert(0, wStrDouble1.substring(wStrDouble1.length() + wExp ));
            wStrDouble2 = wStrBuff.toString();
            wStrDouble1 = wStrDouble1.substring(0, wStrDouble1.length() + wExp );

            }
        }

        // 仮想的小数点以上の0を削除
        int wStart;
        // Leading zeros of the integer part are dropped; if nothing remains, "0" is put back
        // below.
        for( wStart = 0; wStart < wStrDouble1.length(); ++wStart ){
            if( wStrDouble1.charAt(wStart) != '0' ){
                break;
            }
        }

        wStrDouble1 = wStrDouble1.substring(wStart );

        // 仮想的小数点以下の末尾の0を詰める
        int wEnd = wStrDouble2.length() - 1;

        // Trailing zeros of the fraction are trimmed, and the decimal point is left out when no
        // fraction digits remain.
        for( ; wEnd >= 0; --wEnd ){
            if( wStrDouble2.charAt(wEnd) != '0' ){
                break;
            }
        }

        // 有効な数値のみを抽出
        wStrDouble2 = wStrDouble2.substring(0, wEnd + 1 );

        if( wStrDouble1.length() == 0 ){
            wStrDouble1 = "0";
        }

        if( wStrDouble2.length() == 0 ){
                return wSign + wStrDouble1;
        }

        return wSign + wStrDouble1 + "." + wStrDouble2;
    }

    /**
     *
     * このクラスは単位一覧のアダプターです。
     *
     */
    private static class MetroAdapter extends BaseAdapter {
        /**
         * Shows one unit's conversion entries as name and value rows. It keeps a reference to the
         * list it was given, and setExList creates a new adapter whenever the selection or the
         * data changes.
         */
        private LayoutInflater mInflater;
        private List<MetroUnitData> aryUnit;

        /**
         * コンストラクタです。
         *
         * @param context コンテキスト
         * @param aryData 換算値データ
         */
        public MetroAdapter(Context context, List<MetroUnitData> aryData) {
            mInflater = LayoutInflater.from(context);
            aryUnit = aryData;
        }

        /* (非 Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        public int getCount() {
            return aryUnit.size();
        }

        /* (非 Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        public Object getItem(int position) {
            return aryUnit.get(position);
        }

        /* (非 Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        public long getItemId(int position) {
            // The position doubles as the row id, since entries carry no stable id of their own
            // here.
            return position;
        }

        /* (非 Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag, which avoids repeated
            // findViewById calls while scrolling.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.metrology_info_list_item, null);
                holder = new ViewHolder();
                holder.unitName = (TextView) convertView.findViewById(R.id.UnitName);
                holder.exValue = (TextView) convertView.findViewById(R.id.ExValue);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.unitName.setText(aryUnit.get(position).getUnitName());
            holder.exValue.setText(aryUnit.get(position).getExValue());

            return convertView;
        }

        /**
         * Caches the two TextViews of a row view for reuse by getView.
         */
        static class ViewHolder {
            TextView unitName;
            TextView exValue;
        }
    }
}
