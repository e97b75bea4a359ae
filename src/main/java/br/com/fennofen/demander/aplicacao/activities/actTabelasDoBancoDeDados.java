package br.com.fennofen.demander.aplicacao.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class actTabelasDoBancoDeDados extends AppCompatActivity {

    private MyButton btnFechar;
    private LayoutInflater inflater;
    private TableLayout tabela;
    private Spinner spnTabelas;
    private MyButton btnNovo;
    private MyButton btnMenuContexto;
    private Spinner spnLimite;
    private TextView tvTotalRegistros;
    private Timer timerPesquisa;
    /**
     * Current filter per column. replaceFiltroPesquisa keeps at most one entry per column name.
     */
    private volatile Set<PosicaoPesquisa> colunasComPesquisa = new HashSet<>();
    private Handler handler = new Handler();
    private AsyncTask<Void, Void, RegistrosTabela> taskPesquisa;
    /**
     * AdapterViews whose first automatic selection event has already been consumed.
     */
    private Collection<AdapterView<?>> AdapterViewCollection = new ArrayList();



    //region EVENTOS PRINCIPAIS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            //Esconder action bar
            getSupportActionBar().hide();

            //Inflar o layout
            setContentView(R.layout.layout_tabela_banco_de_dados);

            //Mapear campos
            mapearCampos();

            //Fazer pesquisa inicial
            fazerPesquisaInicial();

        }catch (Exception ex){
            MetodosBaseActivity.ExibeExceptionAlert(this, ex);
        }
    }

    //endregion






    //region MÉTODOS PRIVADOS

    private void mapearCampos(){

        //Inflater
        inflater  = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        //Cabeçalho personalizado
        Util.InflarCabecalho(this, "Tabelas do banco");

        //Tabela
        tabela = (TableLayout)findViewById(R.id.tableLayout);

        //Spinner
        spnTabelas = (Spinner)findViewById(R.id.spnTabelas);
        spnLimite = (Spinner)findViewById(R.id.spnLimite);

        //Total de registros
        tvTotalRegistros = (TextView)findViewById(R.id.tvTotalRegistros);

        //Botão Novo
        btnNovo = (MyButton)findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.GONE);

        //Botão Fechar
        btnFechar = (MyButton)findViewById(R.id.btnFechar);
        btnFechar.setOnClickListener(v ->  finish());

        //Botão Menu
        btnMenuContexto = (MyButton)findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);



        //Carregar as tabelas no Spinner
        carregarComboTabelas();

        //Carregar o combo de limite de registros
        carregarComboLimite();

    }
    private void carregarComboTabelas(){

        //Seta todos as tabelas do schema
        Set<RealmObjectSchema> tabelasRealm = RealmUtils.getRealm().getSchema().getAll();

        //Lista de nomes
        List<String> tabelas = new ArrayList<>();

        //Preencher lista com os nomes
        for (RealmObjectSchema tabela : tabelasRealm)
            tabelas.add(tabela.getClassName() + " (REALM)");

        //Preencher lista com todas as tabelas do SQLite
        for (String tabela : PedidoDAO.getInstance().listarTabelasDemander())
            tabelas.add(tabela + " (SQLite)");


        //Listar em ordem alfabética
        Collections.sort(tabelas);

        //Adapter
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tabelas);
        spnTabelas.setAdapter(adapter);

        //Preselecionar item
        spnTabelas.setSelection(Preferences.getPreferenceAsInt(Preferences.Config.indexTabelaBancoSelecionada, 0));

        //Ação disparada ao selecionar um item
        spnTabelas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //Ignorar quando for a primeira execução
                if (isPrimeiraExecucaoComponente(parent)) return;

                //Preencher preferência do index do item selecionado
                Preferences.SavePreference(Preferences.Config.indexTabelaBancoSelecionada, (int)id);

                //Fazer pesquisa inicial (sem colunas digitadas)
                fazerPesquisaInicial();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }
    private void carregarComboLimite(){

        //Seta todos as tabelas do schema
        Set<RealmObjectSchema> tabelasRealm = RealmUtils.getRealm().getSchema().getAll();

        //Lista de nomes
        List<String> tabelas = new ArrayList<>();

        //Preencher lista
        tabelas.add("10");
        tabelas.add("50");
        tabelas.add("100");
        tabelas.add("Sem limite");

        //Adapter
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tabelas);
        spnLimite.setAdapter(adapter);

        //Preselecionar item
        spnLimite.setSelection(Preferences.getPreferenceAsInt(Preferences.Config.indexLimiteBancoSelecionado, 0));

        //Ação disparada ao selecionar um item
        spnLimite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //Ignorar quando for a primeira execução
                if (isPrimeiraExecucaoComponente(parent)) return;

                //Preencher preferência do index do item selecionado
                Preferences.SavePreference(Preferences.Config.indexLimiteBancoSelecionado, (int)id);

                //Fazer pesquisa inicial (sem colunas digitadas)
                fazerPesquisaInicial();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }
    private void fazerPesquisaInicial(){

        //Limpar a tabela
        tabela.removeAllViews();

        //Mensagem inicial
        TextView tv = new TextView(this);
        tv.setText("Montando SQL.. Aguarde!");
        tv.setPadding(50,20,20,20);

        //Linha da mensagem
        TableRow rowMensagem = new TableRow(this);
        rowMensagem.addView(tv);
        tabela.addView(rowMensagem);

        //Limpar colunas com pesquisa
        colunasComPesquisa = new HashSet<>();

        //Pesquisar registros
        pesquisar();

    }
    private void pesquisar(){

        //Cancelar task se já existir uma
        if (taskPesquisa != null)
            taskPesquisa.cancel(true);

        //Nova task
        taskPesquisa = new AsyncTask<Void, Void, RegistrosTabela>() {
            private String nomeTabela;
            private Exception erroFiltro;

            //Ao iniciar
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                //Nome da tabela selecionada
                try {
                    nomeTabela = spnTabelas.getSelectedItem().toString();
                } catch (Exception ex) {
                    erroFiltro = ex;
                }

                //Quantidade atual de registros
                int qtdeRegistrosAtuais = tabela.getChildCount();

                //Se tiver somente a linha para informação quer está pesquisando, esvaziar
                if (qtdeRegistrosAtuais == 1)
                    tabela.removeAllViews();

                //Remover sequência do '2' até a qtde total das linhas atuais
                if (qtdeRegistrosAtuais > 2)
                    tabela.removeViews(2, qtdeRegistrosAtuais - 2);


                //Mensagem de pesquisa
                TextView tvMensagem = new TextView(actTabelasDoBancoDeDados.this);
                tvMensagem.setText("Pesquisando.. Aguarde!");
                tvMensagem.setPadding(50,20,20,20);

                //Linha da mensagem
                TableRow rowMensagem = new TableRow(actTabelasDoBancoDeDados.this);
                rowMensagem.addView(tvMensagem);
                tabela.addView(rowMensagem);


            }

            @Override
            protected RegistrosTabela doInBackground(Void... voids) {

                try {

                    if (erroFiltro != null)
                        throw erroFiltro;

                    //Registros do REALM ou do SQLite
                    RegistrosTabela registrosTabela = nomeTabela.contains("(REALM)")
                            ? pesquisarRealm(nomeTabela.replace(" (REALM)", ""))
                            : pesquisarSQLite(nomeTabela.replace(" (SQLite)", ""));

                    //Montar lista de linhas
                    List<TableRow> rows = montarTabela(registrosTabela.getRegistros());
                    registrosTabela.setRows(rows);

                    return registrosTabela;

                }catch (Exception ex){
                    MetodosBaseActivity.ExibirRunableException(actTabelasDoBancoDeDados.this, ex, handler);
                    return null;
                }

            }

            @Override
            protected void onPostExecute(RegistrosTabela registrosTabela) {
                super.onPostExecute(registrosTabela);

                //Erro na pesquisa (já exibido)
                if (registrosTabela == null)
                    return;

                //Remover a mensagem de 'pesquisando'
                if (tabela.getChildCount() > 2)
                    tabela.removeViewAt(2);
                else
                    tabela.removeAllViews();


                //Carregar todas as linhas montadas
                for (TableRow row : registrosTabela.getRows())
                    tabela.addView(row);

                //Nenhum registro encontrado
                if (registrosTabela.getRegistros().size() <= 1) {
                    TextView tvNenhumRegEncontrado = new TextView(actTabelasDoBancoDeDados.this);
                    tvNenhumRegEncontrado.setText("Nenhum registro encontrado");
                    tvNenhumRegEncontrado.setPadding(50,20,20,20);

                    TableRow rowNenhumRegistroEncontrado = new TableRow(actTabelasDoBancoDeDados.this);
                    rowNenhumRegistroEncontrado.addView(tvNenhumRegEncontrado);

                    tabela.addView(rowNenhumRegistroEncontrado);
                }

                //Listar o total de registros
                tvTotalRegistros.setText("Listando " + (registrosTabela.getRegistros().size() - 1)  + " de " + registrosTabela.getQtdeRegistros());

            }
        };

        //Executar
        taskPesquisa.execute();

    }
    private RegistrosTabela pesquisarRealm(String nomeTabela){

        //Registros
        List<List<String>> registros = new ArrayList<>();

        //Schema da tabela
        RealmObjectSchema realmObjectSchema = RealmUtils.getRealm().getSchema().get(nomeTabela);

        //Campos da tabela
        Set<String> campos = realmObjectSchema.getFieldNames();

        //Colunas (cabeçalho)
        List<String> colunas = new ArrayList<>();
        colunas.addAll(campos);

        //Adicionar colunas na lista de registros
        registros.add(colunas);



        //Instância da base
        DynamicRealm realm = DynamicRealm.getInstance(RealmUtils.configuracao);

        //Query
        RealmQuery<DynamicRealmObject> query = realm.where(realmObjectSchema.getClassName());

        //Adicionar wheres digitados
        for (PosicaoPesquisa pesquisa : colunasComPesquisa) {

            //Tipo da coluna
            RealmFieldType realmFieldType = realmObjectSchema.getFieldType(pesquisa.getNomeColuna());

            //Integer
            if (realmFieldType == RealmFieldType.INTEGER){
                // If the text does not parse as a number, the filter for this column is skipped
                // and the query stays unfiltered for it.
                try{
                    query.equalTo(pesquisa.getNomeColuna(), Integer.parseInt(pesquisa.getFiltroDigitado()));
                } catch (Exception e){
                    // Se usuário digitar letra em campo integer
                }
            }
            //Double
            else if (realmFieldType == RealmFieldType.DOUBLE){
                try{
                    query.equalTo(pesquisa.getNomeColuna(), Double.parseDouble(pesquisa.getFiltroDigitado()));
                } catch (Exception e){
                    // Se usuário digitar letra em campo decimal
                }
            }
            //Boolean
            else if (realmFieldType == RealmFieldType.BOOLEAN){
                // Only the exact lowercase text "true" matches true. Anything else, including
                // "True", filters on false.
                try{
                    query.equalTo(pesquisa.getNomeColuna(), pesquisa.getFiltroDigitado().equals("true") ? true : false);
                } catch (Exception e){
                    // Se usuário digitar algo diferente de true/false
                }
            }
            //Demais tipos
            else
                query.contains(pesquisa.getNomeColuna(), pesquisa.getFiltroDigitado(), Case.INSENSITIVE);


        }

        //Limite de registros
        Integer limite = obterLimiteDeRegistros();
        if (limite != null)
            query.limit(limite);


        //Busca a lista
        RealmResults<DynamicRealmObject> resultado = query.findAll();


        //Montar linhas
        for (DynamicRealmObject registro : resultado) {

            //colunas
            List<String> coluna = new ArrayList<>();

            //Campo
            for (String nomeCampo : campos) {

                //Valor
                Object valor = registro.get(nomeCampo);

                //Valor NULL
                if (valor == null)
                    valor = "NULL";

                coluna.add(String.valueOf(valor));

            }

            registros.add(coluna);
        }



        //Qtde de registros (SEM LIMITE)
        long qtdeTotal = realm
                .where(realmObjectSchema.getClassName()).count();

        //Fechar a instância
        realm.close();



        //Instanciar
        RegistrosTabela registrosTabela = new RegistrosTabela();
        registrosTabela.setRegistros(registros);
        registrosTabela.setQtdeRegistros((int)qtdeTotal);


        //Retornar
        return registrosTabela;

    }
    private RegistrosTabela pesquisarSQLite(String nomeTabela){

        //Instância da base
        SQLiteDatabase db = PedidoDAO.getInstance().db();

        //Query (filtros digitados passados como parâmetros)
        String sql = "SELECT * FROM " + nomeTabela + "  WHERE 1=1 ";
        List<String> argumentos = new ArrayList<>();
        for (PosicaoPesquisa pesquisa : colunasComPesquisa) {
            sql += " AND " + pesquisa.getNomeColuna() + " LIKE ? ";
            argumentos.add("%" + pesquisa.getFiltroDigitado() + "%");
        }

        //Limite de registros
        Integer limite = obterLimiteDeRegistros();
        if (limite != null)
            sql += " LIMIT " + limite;

        //Cursor com a busca
        Cursor cursor = db.rawQuery(sql, argumentos.toArray(new String[0]));


        //Nova lista de registros
        List<List<String>> registros = new ArrayList<>();

        //Mover para o primeiro registro
        cursor.moveToFirst();

        //Adicionar no grid a primeira linha - colunas
        registros.add(Arrays.asList(cursor.getColumnNames()));



        // Total de registros (SEM LIMITE)
        int qtdeTotal = 0;

        //Query
        String sqlTotal = "SELECT COUNT(1) FROM " + nomeTabela;

        //Cursor com a busca
        Cursor cursorTotal = db.rawQuery(sqlTotal, null);

        //Pega a contagem da tabela
        if (cursorTotal != null && cursorTotal.getCount() > 0) {
            cursorTotal.moveToFirst();
            qtdeTotal = cursorTotal.getInt(0);
        }
        if (cursorTotal != null)
            cursorTotal.close();



        //Percorrer registros
        while (!cursor.isAfterLast()) {

            //Lista de campos
            List<String> campos = new ArrayList<>();

            //Percorrer campos
            for (int i = 0;i < cursor.getColumnCount();i++)
                campos.add(cursor.getString(i));

            //Mover para o próximo
            cursor.moveToNext();

            //Adicionar registro
            registros.add(campos);

        }

        //Fecha o cursor
        cursor.close();



        //Instanciar
        RegistrosTabela registrosTabela = new RegistrosTabela();
        registrosTabela.setRegistros(registros);
        registrosTabela.setQtdeRegistros(qtdeTotal);

        //Retornar
        return registrosTabela;

    }
    private List<TableRow> montarTabela(List<List<String>> registros){

        //Lista de rows
        List<TableRow> rows = new ArrayList<>();

        //Se tiver somente linha para o aviso de pesquisando, incluir cabeçalho
        if (tabela.getChildCount() == 1) {

            //Incluir cabeçalho
            rows.add(obterRowCabecalhoNomeColunas(registros.get(0)));

            //Filtro da pesquisa
            rows.add(obterRowFiltroPesquisa(registros.get(0)));

        }




        //Percorrer registros a exibir (o indice 0 é o cabeçalho com o nome das colunas)
        int contador = 0;
        for (List<String> colunas : registros) {

            //Não imprime o primeiro elemento (cabeçalho)
            if (contador == 0){
                contador++;
                continue;
            }

            //Adicionar registro
            rows.add(obterRowRegistro(colunas));

        }


        return rows;

    }
    private TableRow obterRowRegistro(List<String> colunas){

        //Row do registro
        TableRow row = new TableRow(this);

        //Montar registro com as colunas
        for (String coluna : colunas){



            TextView tvColuna = (TextView)inflater.inflate(R.layout.textview_table, null);
            tvColuna.setText(coluna);

            row.addView(tvColuna);

        }

        //Row do registro
        return  row;

    }
    private TableRow obterRowCabecalhoNomeColunas(List<String> colunas){

        //Row do cabeçalho
        TableRow row = new TableRow(this);

        //Montar cabeçalho com o nome das colunas
        for (String coluna : colunas){

            TextView tvColuna = (TextView)inflater.inflate(R.layout.textview_table, null);
            tvColuna.setText(coluna);
            tvColuna.setTypeface(null, Typeface.BOLD);

            row.addView(tvColuna);

        }

        //Row do cabeçalho
        return  row;

    }
    private TableRow obterRowFiltroPesquisa(List<String> colunas){

        //Row do filtro
        TableRow row = new TableRow(this);

        //Montar filtro de pesquisa
        for (String coluna : colunas){

            // One box per column, in header order. The captured column name is the key stored in
            // colunasComPesquisa.
            EditText edtColuna = (EditText)inflater.inflate(R.layout.edittext_table, null);

            //Quando alterar o conteudo do filtro
            edtColuna.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(final Editable s) { try {

                    //Cancelar timer anterior
                    if (timerPesquisa != null) timerPesquisa.cancel();

                    //Instanciar novo timer
                    timerPesquisa = new Timer();

                    //Handler
                    final Handler mHandler = new Handler(Looper.getMainLooper());

                    //Executar pesquisa após 0.5s (reiniciar o timer evita que pesquisa seja feita após cada digitação)
                    timerPesquisa.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            //Texto digitado
                            final String conteudo = edtColuna.getText().toString();

                            //Preencher coluna digitada
                            replaceFiltroPesquisa(coluna, conteudo);


                            //Executar na thread de UI
                            mHandler.post(() -> {

                                //Pesquisar
                                pesquisar();

                            });
                        }

                    }, 500);

                }catch (Exception ex){
                    MetodosBaseActivity.ExibirRunableException(actTabelasDoBancoDeDados.this, ex, handler);
                }}

            });

            row.addView(edtColuna);

        }

        //Row do filtro
        return  row;

    }
    /**
     * This builds a new set so each column has at most one entry. An empty text removes that
     * column's filter, and any other text replaces its previous value.
     */
    private void replaceFiltroPesquisa(String nomeColuna, String filtroDigitado){

        //Colunas filtradas
        Set<PosicaoPesquisa> pesquisas = new HashSet<>();

        //Se tiver algo digitado na coluna em questão, incluir ela
        if (Util.isNotEmpty(filtroDigitado))
            pesquisas.add(new PosicaoPesquisa(nomeColuna, filtroDigitado));

        //Outras colunas
        for (PosicaoPesquisa pesquisa : colunasComPesquisa){

            //Caso seja a mesma coluna de cima, ignorar pois o conteudo da lista será substituido
            if (pesquisa.getNomeColuna().equals(nomeColuna))
                continue;

            pesquisas.add(new PosicaoPesquisa(pesquisa.getNomeColuna(), pesquisa.getFiltroDigitado()));

        }

        //Preencher lista de colunas digitadas
        colunasComPesquisa = pesquisas;

    }
    /**
     * Returns null for "Sem limite", meaning no limit is applied. It falls back to 10 when the
     * item is empty or cannot be parsed.
     */
    private Integer obterLimiteDeRegistros(){

        try {

            //Item selecionado
            String valor = spnLimite.getSelectedItem().toString();

            //Campo vazio, assumir 10
            if (Util.isEmpty(valor))
                return 10;

            //Assumir NULL
            if (valor.equals("Sem limite"))
                return null;

            //Retornar número do item
            return Integer.parseInt(valor);


        }catch (Exception ex){
            //Assumir 10 caso ocorra um erro inesperado
            return 10;
        }

    }
    /**
     * Returns true only on the first call for a given view, and records that view. Later calls for
     * the same view return false.
     */
    protected boolean isPrimeiraExecucaoComponente(AdapterView<?> adapterView) {

        //Se ainda não existir o elemento, é a primeira execução
        boolean primeiraExecucao = !AdapterViewCollection.contains(adapterView);

        //Incluir na lista na primeira execução
        if(primeiraExecucao)
            AdapterViewCollection.add(adapterView);

        //Retornar
        return primeiraExecucao;

    }
    //endregion






    //region CLASSES INTERNAS

    //Classe que contém o filtro digitado para uma coluna
    private class PosicaoPesquisa {

        private String nomeColuna;
        private String filtroDigitado;

        public PosicaoPesquisa(String nomeColuna, String filtroDigitado) {
            this.filtroDigitado = filtroDigitado;
            this.nomeColuna = nomeColuna;
        }

        public String getNomeColuna() {
            return nomeColuna;
        }
        public String getFiltroDigitado() {
            return filtroDigitado;
        }

    }

    //Classe que contém os registros, as linhas da tabela e a quantidade total de registros (sem limite)
    public class RegistrosTabela {

        private List<List<String>> registros;
        private int qtdeRegistros;
        private List<TableRow> rows;

        public List<TableRow> getRows() {
            return rows;
        }
        public void setRows(List<TableRow> rows) {
            this.rows = rows;
        }
        public List<List<String>> getRegistros() {
            return registros;
        }
        public void setRegistros(List<List<String>> registros) {
            this.registros = registros;
        }
        public int getQtdeRegistros() {
            return qtdeRegistros;
        }
        public void setQtdeRegistros(int qtdeRegistros) {
            this.qtdeRegistros = qtdeRegistros;
        }

    }

    //endregion

}
