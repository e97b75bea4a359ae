/*
 * Tracks which tables must be synced in full, using preferences together with a static list of
 * their keys. Flagged tables are added as request parameters, and all flags are cleared after a
 * sync.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import br.com.fennofen.demander.infraestrutura.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SincronizacaoTodosRegistros {

	/**
	 * Preference keys marked in this process; only these keys are read or reset, because the
	 * preferences are never enumerated.
	 */
	private static final List<String> chavesTabelas = new ArrayList<>();

	public static void addTabelasNosParamsSincronizacao(List<NameValuePair> params)
	{
		for(String mTabela : chavesTabelas)
		{
			String result = Preferences.getPreference(mTabela, "false");
			// A key with no preference counts as "false" and is skipped.
			if(result.equals("true"))
			{
				params.add(new BasicNameValuePair(mTabela,"true"));
			}
		}
	}
	
	public static void limparPrefTabelasAposSincronizado()
	{
		for(String mTabela : chavesTabelas)
		{
			Preferences.SavePreference(mTabela,"false");
		}
		// Clears the list after the preferences are reset, so the next sync starts with no flagged
		// tables.
		chavesTabelas.clear();
	}

	public static void marcarPrefTabelaParaSincronizar(String mTabela)
	{
		// For example, table "Cliente" gives the key "SincronizarTodosCliente".
		String sincTodosMTabela = "SincronizarTodos"+mTabela;
		// Avoids adding the same key twice, while the preference is still set to "true" on every
		// call.
		if(chavesTabelas.isEmpty() || !chavesTabelas.contains(sincTodosMTabela))
		{
			chavesTabelas.add(sincTodosMTabela);
		}
		Preferences.SavePreference(sincTodosMTabela,"true");
	}
}
