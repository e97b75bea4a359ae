/*
 * Region picker: shows active regions that match the search text and returns the tapped region to
 * the calling activity. Pesquisar starts a PesquisaTask. The task reads the search field on the UI
 * thread, queries RegiaoDAO in the background and binds a RegiaoAdapter over the shared lista. A
 * tap puts the region's code and description into the result and closes the screen.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.RegiaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Regiao;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actRegiaoPes extends  actPesquisaPadrao<Regiao>
{

	@Override
	protected String getTituloTela()
	{
		return getString(R.string.RegiaoPesquisa);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			// Runs after MapearCampos, which maps the base views, so the picker offers no
			// new-record button.
			this.btnNovo.setVisibility(View.GONE);
			Pesquisar();
			VinculaClickListener();
		}
		catch(Exception e)
		{
			ExibeExceptionAlert(e);
		}

	}
	
	private void VinculaClickListener()
	{
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				if(position < 0 )
					return;
				
				try
				{
					Regiao obj = (Regiao) arg0.getItemAtPosition(position);
					// Reuses the launching intent as the result carrier, adding codigo and
					// descricao before finishing with RESULT_OK.
					Intent it = getIntent();
					it.putExtra("codigo", obj.getCodigo());
					it.putExtra("descricao", obj.getDescricao());
					setResult(RESULT_OK, it);
					finish();
				}
				catch (Exception e)
				{
					ExibeExceptionAlert(e);
				}
			}
		});
	}
	
	class PesquisaTask extends AsyncTask<String, Void, List<Regiao>>
	{
		/**
		 * Read in onPreExecute on the UI thread because edtDescricao is a view; doInBackground
		 * uses only this string.
		 */
		private String strPesquisa;
		@Override
		protected void onPreExecute() 
		{
			OnPesquisaPreExecute();
			strPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected void onPostExecute(List<Regiao> result) 
		{
			OnPesquisaPostExecute();
			setListAdapter(new RegiaoAdapter(actRegiaoPes.this,lista));
		}

		@Override
		protected List<Regiao> doInBackground(String... params) 
		{
			try
			{
				// The query result goes into the shared lista, which onPostExecute binds. If the
				// query throws, lista keeps its earlier contents and those are shown.
				lista = RegiaoDAO.getInstance().ListarSomenteAtivos(strPesquisa);
			}
			catch (Exception e) 
			{
				ExibirRunableException(e);
			}
			
			return lista;
		}
	}

	class RegiaoAdapter extends MyBaseAdapter<Regiao> 
	{
		public RegiaoAdapter(Context act, List<Regiao> lista) 
		{
			super(act,handler ,lista);
		}

		@Override
		protected void montarViewRegistro() 
		{
			try
			{
				
				TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
				// Each view is null-checked, so a row layout without that id is simply not filled.
				if(tvCodigo != null)
					tvCodigo.setText(obj.getCodigo());
				
				TextView tvDescricao =   (TextView) view.findViewById(R.id.tvDescricao);
				if(tvDescricao != null)
					tvDescricao.setText(obj.getDescricao());
				
			}
			catch (Exception e)
			{
				ExibeExceptionAlert(e);
			}
		}

		@Override
		protected int  setViewResource() 
		{
			return R.layout.row_padrao;
		}
	}

	@Override
	protected void Pesquisar()
	{
		try
		{
			PesquisaTask task = new PesquisaTask();
			// The single empty parameter is not read; the search text comes from strPesquisa.
			String[] params=
			{
					""
			};
			task.execute(params);
		}
		catch (Exception e) 
		{
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

	@Override
	protected int GetResArrayTipoListagem()
	{
		return 0;
	}

	@Override
	protected int GetResIdArrayTipoListagem()
	{
		return 0;
	}

	@Override
	protected int GetIDConfigTipoLista()
	{
		return 0;
	}	
}
