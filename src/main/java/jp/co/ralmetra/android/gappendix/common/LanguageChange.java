/*
 * Applies the language stored in the default shared preferences under localeSetting to the given
 * context's resources. CountryListActivity calls it just after super.onCreate, before any strings
 * are read. The stored value is compared with the two display labels 日本語 and English. Any other
 * value falls back to the language captured on the first call, and the preference is reset to the
 * first entry of R.array.pref_locale_list.
 */
package jp.co.ralmetra.android.gappendix.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

import jp.co.ralmetra.android.gappendix.R;

public class LanguageChange {

    private static String localeSetting = "";
    private static String defaultLanguage;

    private static final String LOCALE_JAPANESE = "日本語";
    private static final String LOCALE_ENGLISH = "English";

    public static void execute(Context context) {

        // Captured only once per process, before any branch below changes Locale's default. This
        // lets the fallback restore the starting language instead of a forced one.
        if (defaultLanguage == null) { // デフォルト言語設定の保存
            defaultLanguage = Locale.getDefault().getLanguage();
        }

        // preferenceのLocale設定を取得する
        localeSetting = PreferenceManager.getDefaultSharedPreferences(context).getString("localeSetting", null);

        // When nothing is stored, the configuration is left as it is.
        if (localeSetting != null) {

            if (localeSetting.equals(LOCALE_JAPANESE)) {
                // 日本語
                Locale.setDefault(Locale.JAPANESE);
                Configuration config = new Configuration();
                config.locale = Locale.JAPANESE;
                context.getResources().updateConfiguration(config, null);
            } else if (localeSetting.equals(LOCALE_ENGLISH)) {
                // 英語
                Locale.setDefault(Locale.ENGLISH);
                Configuration config = new Configuration();
                config.locale = Locale.ENGLISH;
                context.getResources().updateConfiguration(config, null);
            } else {
                // デフォルト言語
                Configuration config = new Configuration();
                // The fallback builds a locale from the language code alone, so for example "ja"
                // gives a Locale with no country. Unlike the other branches, Locale's default is
                // not changed here.
                config.locale = new Locale(defaultLanguage);
                context.getResources().updateConfiguration(config, null);
                // 設定値をリストの先頭の選択肢に戻す
                String[] locales = context.getResources().getStringArray(R.array.pref_locale_list);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("localeSetting", locales[0]);
                // commit writes synchronously, unlike apply, so the reset value is stored before
                // this method returns.
                editor.commit(); // 即反映
            }
        }
    }
}
