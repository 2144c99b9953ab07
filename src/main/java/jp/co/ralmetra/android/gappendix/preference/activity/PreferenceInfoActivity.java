/*
 * Shows the settings screen. On creation it runs the language-change step on itself and only then
 * loads its preference items from an XML resource, so that step comes before any preference is
 * built.
 */
package jp.co.ralmetra.android.gappendix.preference.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

/**
 * 設定画面（表示言語の選択）
 */
public class PreferenceInfoActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 言語設定の変更
		LanguageChange.execute(this);
		// 設定項目（キー localeSetting）を読み込む
		addPreferencesFromResource(R.xml.preference);
	}
}
