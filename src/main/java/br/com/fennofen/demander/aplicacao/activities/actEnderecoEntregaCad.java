/*
 * Creates or edits a delivery address record kept in Realm and tied to the client whose id arrives
 * in the "uniqueIdCliente" extra. onCreate binds the views, applies the required-field rules and
 * restores picked coordinates. On first run it also loads the existing record when "modoEdicao" is
 * set, and can offer to prefill the form from the client's own address. The city list and the map
 * picker are opened for a result, and onActivityResult writes the chosen city or coordinates back
 * into the form. Saving validates the fields in a fixed order, then writes one Realm transaction,
 * returns RESULT_OK and closes the screen. The latitude and longitude fields carry coordinates
 * between the map, the loaded record, the client prefill and the save.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.ui.MyTipoEnderecoSpinner;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.ui.EditTextTelefone;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class actEnderecoEntregaCad extends MyActivityV4 implements View.OnClickListener {

    /**
     * Static flag set to true just before the city list is opened; nothing here sets it back to
     * false.
     */
    public static boolean IS_CAD_ENDERECO_ENTREGA = false;

    /**
     * Static record assigned only by carregaDadosSeForEdicao and read by
     * exibirOuOcultarTipoEndereco and getDescricaoBtnCidade, so those two may only run after the
     * edit load. The save transaction uses its own local variable and never touches this field.
     */
    public static EnderecoEntrega enderecoEntrega;

    /**
     * Intent extra key; when it is true in edit mode, DefineBloqueioDosCampos disables the form
     * after the record is loaded.
     */
    public static final String MODO_EDICAO_NAO_ALTERAVEL = "modoEdicaoNaoAlteravel";

    TextView tvPosicaoGeografica;
    TextView tvDescricao;
    MyEditText edtDescricao;
    TextView tvRua;
    MyEditText edtRua;
    TextView tvNumero;
    MyEditText edtNumero;
    TextView tvBairro;
    MyEditText edtBairro;
    MyEditText edtCep;
    TextView tvCep;
    TextView tvCpfCnpj;
    MyEditText edtCpfCnpj;
    TextView tvReferencia;
    MyEditText edtReferencia;
    TextView tvCidade;
    MyButton btnCodCidade;
    MyButton btnDescCidade;
    TextView tvTipoEndereco;
    MyTipoEnderecoSpinner spTipoEndereco;
    MyEditText edtContato1;
    TextView tvContato1;
    MyEditText edtContato2;
    TextView tvContato2;
    EditTextTelefone edtTelefone1;
    TextView tvTelefone1;
    EditTextTelefone edtTelefone2;
    TextView tvTelefone2;
    MyEditText edtLongitude;
    MyEditText edtLatitude;
    MyButton btnPosicaoGeografica;
    MyButton btnSalvar;
    MyButton btnCancelar;
    /**
     * Request codes told apart in onActivityResult: 2 for the city list and 333 for the map
     * picker.
     */
    private final int REQUEST_ABRIR_CIDADE = 2;
    private final int REQUEST_ABRIR_MAPA = 333;
    private String uniqueIdCliente;
    /**
     * Sent to the map picker as "contadorPermissaoLocalizacao" and raised after each launch, so
     * the first launch sends 1 and the second sends 2.
     */
    private int qtdeVezesQueAbriuMapa = 1;
    /**
     * Starts empty and is replaced in onCreate; its size decides whether the type spinner is shown
     * and whether it is validated.
     */
    List<String> listaTipoEnderecos = new ArrayList<>();
    /**
     * Coordinates as text, shared by the map result, the loaded record, the client prefill and the
     * save. They go into the instance state bundle so a recreated screen keeps them.
     */
    private String latitude = null;
    private String longitude = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.endereco_entrega_cad);
            inflarCabecalho();
            // Must be loaded before MapearCampos, which hands this list to the type spinner.
            listaTipoEnderecos = EnderecoEntrega.listaTipoEnderecos();
            MapearCampos();
            preencherIdCliente();
            // Runs after MapearCampos because every rule is applied to a view bound there.
            definirCamposObrigatorios();
            // Restored before the first-run load. On a first start the bundle is null, so the
            // values stay null unless the edit load or the client prefill sets them.
            if (savedInstanceState != null) {
                latitude = savedInstanceState.getString("latitude");
                longitude = savedInstanceState.getString("longitude");
            }
            // The record load and the client prefill dialog both write into the views, and both
            // run only when IsPrimeiraExecucao accepts the saved state.
            if (IsPrimeiraExecucao(savedInstanceState)) {
                carregaDadosSeForEdicao();
                verificarExibicaoDialogPreencherComDadosDoCliente();
            }
            verificaSePrecisaExibirTipoEndereco();
        } catch (Exception e) {
            ExibeMensagemAlert(e.getMessage());
        }

    }

    /**
     * Stored into every saved record; ValidarPreenchimentoObrigatorio refuses to save while it is
     * empty.
     */
    private void preencherIdCliente() {
        uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");
    }

    /**
     * Saves the shared coordinates so that onCreate can restore them after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("latitude", latitude);
        outState.putString("longitude", longitude);
    }

    /**
     * With zero or one configured type there is nothing to choose, so the spinner and its label
     * are passed to Util.setVisibilidade. Validation skips the spinner in the same case.
     */
    private void verificaSePrecisaExibirTipoEndereco() {
        if (listaTipoEnderecos.size() < 2) {
            Util.setVisibilidade(spTipoEndereco, 3, tvTipoEndereco);
        }
    }

    /**
     * Binds every view, wires the save, cancel, city description and map buttons to onClick, and
     * keeps the soft keyboard hidden when the screen opens.
     */
    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        tvDescricao = findViewById(R.id.tvDescricao);
        edtDescricao = findViewById(R.id.edtDescricao);
        tvRua = findViewById(R.id.tvRua);
        edtRua = findViewById(R.id.edtRua);
        tvNumero = findViewById(R.id.tvNumero);
        edtNumero = findViewById(R.id.edtNumero);
        tvBairro = findViewById(R.id.tvBairro);
        edtBairro = findViewById(R.id.edtBairro);
        edtCep = findViewById(R.id.edtCep);
        tvCep = findViewById(R.id.tvCep);
        edtReferencia = findViewById(R.id.edtReferencia);
        tvReferencia = findViewById(R.id.tvReferencia);
        edtContato1 = findViewById(R.id.edtContato1);
        tvContato1 = findViewById(R.id.tvContato1);
        edtContato2 = findViewById(R.id.edtContato2);
        tvContato2 = findViewById(R.id.tvContato2);
        edtTelefone1 = findViewById(R.id.edtTelefone1);
        tvTelefone1 = findViewById(R.id.tvTelefone1);
        edtTelefone2 = findViewById(R.id.edtTelefone2);
        tvTelefone2 = findViewById(R.id.tvTelefone2);
        tvTipoEndereco = findViewById(R.id.tvTipoEndereco);
        spTipoEndereco = findViewById(R.id.mySpTipoEndereco);
        spTipoEndereco.setListaValoresString(listaTipoEnderecos);
        edtCpfCnpj = findViewById(R.id.edtCpfCnpj);
        tvCpfCnpj = findViewById(R.id.tvCpfCnpj);
        tvCidade = findViewById(R.id.tvCidade);
        btnCodCidade = findViewById(R.id.btnCodCidade);
        btnDescCidade = findViewById(R.id.btnDescCidade);
        // The city description button is marked required here, while the code button gets its rule
        // in definirCamposObrigatorios.
        btnDescCidade.setRequired(true);
        edtLongitude = findViewById(R.id.edtLongitude);
        edtLatitude = findViewById(R.id.edtLatitude);
        btnSalvar = findViewById(R.id.btnSalvar);
        btnCancelar = findViewById(R.id.btnCancelar);
        tvPosicaoGeografica = findViewById(R.id.tvPosicaoGeografica);
        btnPosicaoGeografica = findViewById(R.id.btnPosicaoGeografica);
        btnPosicaoGeografica.setOnClickListener(this);
        btnDescCidade.setOnClickListener(this);
        btnSalvar.setOnClickListener(this);
        btnCancelar.setOnClickListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Uses the same size rule as verificaSePrecisaExibirTipoEndereco, but with two or more types
     * it selects the stored type of the static record. It therefore needs that record already
     * loaded.
     */
    private void exibirOuOcultarTipoEndereco() {
        if (listaTipoEnderecos.size() < 2) {
            Util.setVisibilidade(spTipoEndereco, 3, tvTipoEndereco);
        } else {
            spTipoEndereco.setTipoEnderecoEntrega(String.valueOf(enderecoEntrega.getTipoEndereco()));
        }
    }

    /**
     * Most fields take their rule from ObrigatoriedadeCampo, looked up by the view's name and
     * applied together with the label that names the field. Street and city code get the fixed
     * value 1 instead of a configured one.
     */
    public void definirCamposObrigatorios() {
        edtReferencia.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtReferencia.getName()), tvReferencia);
        edtCpfCnpj.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCpfCnpj.getName()), tvCpfCnpj);
        edtNumero.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtNumero.getName()), tvNumero);
        edtBairro.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtBairro.getName()), tvBairro);
        edtCep.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCep.getName()), tvCep);
        edtTelefone1.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone1.getName()), tvTelefone1);
        edtTelefone2.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone2.getName()), tvTelefone2);
        edtContato1.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtContato1.getName()), tvContato1);
        edtContato2.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtContato2.getName()), tvContato2);
        spTipoEndereco.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, spTipoEndereco.getName()), tvTipoEndereco);
        edtDescricao.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtDescricao.getName()), tvDescricao);
        btnPosicaoGeografica.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnPosicaoGeografica.getName()), tvPosicaoGeografica);

        edtRua.setObrigatoriedade(1, tvRua);
        btnCodCidade.setObrigatoriedade(1, tvCidade);

    }

    /**
     * Validation runs first, and its first missing field throws, so nothing is written. Every
     * exception ends in an alert and the screen stays open.
     */
    public void Salvar() {
        try {
            ValidarPreenchimentoObrigatorio();
            salvarRegistro();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Finds the record by the "uniqueId" extra or creates one, with a new primary key from
     * Util.gerarUId and a separate uniqueId. It then copies every field and marks the record for
     * sync. Realm's executeTransaction cancels and rethrows when the block throws, so a failed
     * save writes nothing and the screen does not close.
     */
    protected void salvarRegistro() {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction((Realm bgRealm) -> {
                String uniqueId = getIntent().getStringExtra("uniqueId");
                EnderecoEntrega enderecoEntrega = null;
                // A missing or empty "uniqueId", or an id that matches no record, both lead to a
                // new record.
                if (Util.isNotEmpty(uniqueId))
                    enderecoEntrega = EnderecoEntrega.obterbyUniqueId(bgRealm, uniqueId);
                if (enderecoEntrega == null) {
                    enderecoEntrega = bgRealm.createObject(EnderecoEntrega.class, Util.gerarUId());
                    enderecoEntrega.setPrecisaSincronizar(true);
                    enderecoEntrega.setUniqueId(CustomRealmQuerys.gerarUniqueId());
                }

                // Only description, street, number and district are uppercased; the other text is
                // stored as typed.
                enderecoEntrega.setDescricao(edtDescricao.getTexttoUpper());
                enderecoEntrega.setRua(edtRua.getTexttoUpper());
                enderecoEntrega.setNumero(edtNumero.getTexttoUpper());
                enderecoEntrega.setBairro(edtBairro.getTexttoUpper());
                enderecoEntrega.setAtivo(true);
                enderecoEntrega.setUniqueIdCliente(uniqueIdCliente);
                enderecoEntrega.setCep(edtCep.getText().toString());
                enderecoEntrega.setTelefone1(edtTelefone1.getText().toString());
                enderecoEntrega.setTelefone2(edtTelefone2.getText().toString());
                enderecoEntrega.setContato1(edtContato1.getText().toString());
                enderecoEntrega.setContato2(edtContato2.getText().toString());
                enderecoEntrega.setCpfCnpj(edtCpfCnpj.getText().toString());
                // The placeholder entry means no type was chosen, so the type is stored as null.
                if (spTipoEndereco.getSelectedItem().toString().equals(getString(R.string.selecione_uma_opcao))) {
                    enderecoEntrega.setTipoEndereco(null);
                } else {
                    enderecoEntrega.setTipoEndereco(spTipoEndereco.getSelectedItem().toString());
                }
                enderecoEntrega.setReferencia(edtReferencia.getText().toString());
                // An empty city code leaves the stored city id unchanged. Text that is not an
                // integer makes Integer.parseInt throw, which cancels the whole transaction.
                if (!Util.isEmpty(btnCodCidade.getText().toString())) {
                    enderecoEntrega.setIdCidade(Integer.parseInt(btnCodCidade.getText().toString()));
                }
                enderecoEntrega.setPrecisaSincronizar(true);
                // Coordinates are saved from the latitude and longitude fields, which only the map
                // result, the loaded record or the client address set. Text placed in edtLatitude or edtLongitude by
                // other means is not saved here. When either field is null, the record keeps the
                // coordinates it already had.
                if (this.latitude != null && this.longitude != null) {
                    enderecoEntrega.comLatitude(this.latitude);
                    enderecoEntrega.comLongitude(this.longitude);
                }
                bgRealm.insertOrUpdate(enderecoEntrega);
            });

            // Returns the incoming intent, so the caller gets its original extras plus
            // "salvouRegistro".
            Intent intent = getIntent();
            intent.putExtra("salvouRegistro", true);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Acts only when "modoEdicao" is true. It loads the record by "uniqueId" into the static field
     * and copies it into the views. A text value is copied only when it is not null and not the
     * word NULL in any case, so "null" leaves the field empty. Errors are shown as an alert.
     */
    private void carregaDadosSeForEdicao() {
        try (Realm realm = RealmUtils.getRealm()) {
            if (getIntent().getBooleanExtra("modoEdicao", false)) {
                enderecoEntrega = EnderecoEntrega.obterbyUniqueId(realm, getIntent().getStringExtra("uniqueId"));
                String descricao = enderecoEntrega.getDescricao();

                if (descricao != null && !"NULL".equals(enderecoEntrega.getDescricao().toUpperCase())) {
                    edtDescricao.setText(String.valueOf(enderecoEntrega.getDescricao()));
                }

                if (enderecoEntrega.getRua() != null && !"NULL".equals(enderecoEntrega.getRua().toUpperCase())) {
                    edtRua.setText(String.valueOf(enderecoEntrega.getRua()));
                }

                if (enderecoEntrega.getNumero() != null && !"NULL".equals(enderecoEntrega.getNumero().toUpperCase())) {
                    edtNumero.setText(String.valueOf(enderecoEntrega.getNumero()));
                }

                if (enderecoEntrega.getReferencia() != null && !"NULL".equals(enderecoEntrega.getReferencia().toUpperCase())) {
                    edtReferencia.setText(String.valueOf(enderecoEntrega.getReferencia()));
                }

                if (enderecoEntrega.getBairro() != null && !"NULL".equals(enderecoEntrega.getBairro().toUpperCase())) {
                    edtBairro.setText(String.valueOf(enderecoEntrega.getBairro()));
                }

                if (enderecoEntrega.getCep() != null && !"NULL".equals(enderecoEntrega.getCep().toUpperCase())) {
                    edtCep.setText(String.valueOf(enderecoEntrega.getCep()));
                }

                if (enderecoEntrega.getCpfCnpj() != null && !"NULL".equals(enderecoEntrega.getCpfCnpj().toUpperCase())) {
                    edtCpfCnpj.setText(String.valueOf(enderecoEntrega.getCpfCnpj()));
                }

                if (enderecoEntrega.getTelefone1() != null && !"NULL".equals(enderecoEntrega.getTelefone1().toUpperCase())) {
                    edtTelefone1.setText(String.valueOf(enderecoEntrega.getTelefone1()));
                }

                if (enderecoEntrega.getTelefone2() != null && !"NULL".equals(enderecoEntrega.getTelefone2().toUpperCase())) {
                    edtTelefone2.setText(String.valueOf(enderecoEntrega.getTelefone2()));
                }

                if (enderecoEntrega.getContato1() != null && !"NULL".equals(enderecoEntrega.getContato1().toUpperCase())) {
                    edtContato1.setText(String.valueOf(enderecoEntrega.getContato1()));
                }

                if (enderecoEntrega.getContato2() != null && !"NULL".equals(enderecoEntrega.getContato2().toUpperCase())) {
                    edtContato2.setText(String.valueOf(enderecoEntrega.getContato2()));
                }

                // The type spinner is touched only when a type is stored; otherwise it keeps its
                // initial selection.
                if (enderecoEntrega.getTipoEndereco() != null) {
                    exibirOuOcultarTipoEndereco();
                }

                if (enderecoEntrega.getIdCidade() != null) {
                    btnCodCidade.setText(String.valueOf(enderecoEntrega.getIdCidade()));
                }

                // The description is shown only for an active city. A missing or inactive city
                // leaves that button empty, although the code above may still be filled.
                if (enderecoEntrega.getCidade() != null && enderecoEntrega.getCidade().getAtivo()) {
                    if (enderecoEntrega.getCidade().getDescricao() == null || enderecoEntrega.getCidade().getDescricao().isEmpty()) {
                        btnDescCidade.setText(RString.obter(R.string.cidade_nao_encontrada));
                    } else {
                        btnDescCidade.setText(String.format("%s%s", getDescricaoBtnCidade()));
                    }
                }

                // Copied into the shared fields so that saving without reopening the map keeps
                // these coordinates.
                this.latitude = enderecoEntrega.getLatitude();
                this.longitude = enderecoEntrega.getLongitude();
                PreencherCamposLatitudeLongitude();

                // Runs last, so the views are disabled after they have been filled.
                DefineBloqueioDosCampos();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Builds the two arguments for "%s%s": the city description, then " - " plus the UF or an
     * empty string. For example, CURITIBA with PR gives "CURITIBA - PR", and a null or empty UF
     * gives "CURITIBA".
     */
    private Object[] getDescricaoBtnCidade() {
        return new Object[]{enderecoEntrega.getCidade().getDescricao(), enderecoEntrega.getCidade().getUf() != null && !Util.isEmpty(String.valueOf(enderecoEntrega.getCidade().getUf()))
                ? (" - " + enderecoEntrega.getCidade().getUf()) : ""};
    }

    /**
     * Offers the client's address only when the extra asks for it, the client id is not empty and
     * ClienteDAO finds the client. Otherwise it returns quietly. Choosing "Não" only closes the
     * dialog.
     */
    private void verificarExibicaoDialogPreencherComDadosDoCliente() {
        boolean exibirDialogUtilizarEnderecoCliente = getIntent()
                .getBooleanExtra("exibirDialogUtilizarEnderecoCliente", false);

        if (!exibirDialogUtilizarEnderecoCliente) return;

        String uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");

        if (Util.isEmpty(uniqueIdCliente)) return;

        Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);

        if (cliente == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(RString.obter(this, R.string.preencher_com_endereco_do_cliente));
        builder.setMessage(RString.obter(this, R.string.gostaria_de_preencher_o_endereco_de_entrega_com_o_endereco_do_cliente));
        builder.setPositiveButton(RString.obter(this, R.string.sim), exibirDialogEnderecoClienteClickListener(cliente));
        builder.setNegativeButton(RString.obter(this, R.string.Nao), null);

        builder.create().show();
    }

    private DialogInterface.OnClickListener
    exibirDialogEnderecoClienteClickListener(final Cliente cliente) {
        return (DialogInterface dialogInterface, int id) -> {
            carregarViewsComEnderecoDoCliente(cliente);
        };
    }

    /**
     * Copies each non-empty client value over the current field; empty values leave the field
     * untouched, and a zero number is skipped. Description, reference, second contact and type are
     * never changed. Coordinates go into both the shared fields and the text boxes, so the save
     * and the validation both see them. The city is set only when the client has a code and the
     * city resolves.
     */
    private void carregarViewsComEnderecoDoCliente(final Cliente cliente) {
        if (Util.isNotEmpty(cliente.getEndereco())) edtRua.setText(cliente.getEndereco());
        if (Util.isNotEmpty(cliente.getBairro())) edtBairro.setText(cliente.getBairro());
        if (Util.isNotEmpty(cliente.getCep())) edtCep.setText(cliente.getCep());
        if (Util.isNotEmpty(cliente.getContato())) edtContato1.setText(cliente.getContato());
        if (Util.isNotEmpty(cliente.getTelefone1())) edtTelefone1.setText(cliente.getTelefone1());
        if (Util.isNotEmpty(cliente.getTelefone2())) edtTelefone2.setText(cliente.getTelefone2());
        if (Util.isNotEmpty(cliente.getCpfCnpj())) edtCpfCnpj.setText(cliente.getCpfCnpj());
        if (!Util.isEmptyOuZero(cliente.getNumero())) edtNumero.setText(String.valueOf(cliente.getNumero()));
        if (Util.isNotEmpty(cliente.getLatitude())) {
            this.latitude = String.valueOf(cliente.getLatitude());
            edtLatitude.setText(this.latitude);
        }
        if (Util.isNotEmpty(cliente.getLongitude())) {
            this.longitude = String.valueOf(cliente.getLongitude());
            edtLongitude.setText(this.longitude);
        }
        if (Util.isNotEmpty(cliente.getCodCidade()) && cliente.getCidade() != null) {
            btnCodCidade.setText(String.valueOf(cliente.getCidade().getCodigo()));
            btnDescCidade.setText(cliente.getCidade().getDescricaoComUF());
        }
    }

    /**
     * Disables only the direct children of linearFundo, because View.setEnabled on a ViewGroup
     * does not reach its descendants.
     */
    private void DefineBloqueioDosCampos() {
        boolean modoBloqueado = getIntent().getBooleanExtra(MODO_EDICAO_NAO_ALTERAVEL, false);
        if (modoBloqueado) {
            LinearLayout parentLayout = findViewById(R.id.linearFundo);
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View child = parentLayout.getChildAt(i);
                child.setEnabled(false);
            }
        }
    }

    /**
     * In edit mode the screen closes at once. A new record first asks for confirmation: "Sim"
     * finishes, and "Não" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            finish();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(RString.obter(R.string.sair_sem_salvar));
            alertDialogBuilder.setMessage(getMensagemSaida());
            alertDialogBuilder.setPositiveButton(R.string.Sim, (dialog, id) -> actEnderecoEntregaCad.this.finish());
            alertDialogBuilder.setNegativeButton(R.string.Nao, null);
            alertDialogBuilder.show();
        }
    }

    /**
     * Supplies the message for the leave-without-saving confirmation, and subclasses may override
     * it.
     */
    protected String getMensagemSaida() {
        return RString.obter(R.string.sair_sem_salvar_cadastro_endereco_entrega);
    }

    /**
     * Checks run in this order and the first failure throws, so the error names the first missing
     * field in this sequence. The spinner is checked only when two or more types exist, which
     * matches when it is shown.
     */
    public void ValidarPreenchimentoObrigatorio() throws Exception {
        if (listaTipoEnderecos.size() > 1) ViewUtils.validarPreenchimentoSpinner(spTipoEndereco, tvTipoEndereco.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtDescricao, tvDescricao.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtCpfCnpj, tvCpfCnpj.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtRua, tvRua.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtNumero, tvNumero.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtReferencia, tvReferencia.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtBairro, tvBairro.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtCep, tvCep.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtContato1, tvContato1.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtTelefone1, tvTelefone1.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtContato2, tvContato2.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtTelefone2, tvTelefone2.getText().toString());
        ViewUtils.validarPreenchimentoBotao(btnCodCidade, tvCidade.getText().toString());

        // Reads the coordinate text boxes, not the shared fields. Either box being empty throws
        // the same message.
        if (btnPosicaoGeografica.isRequired()) {
            if (Util.isEmpty(edtLatitude.getText().toString()))
                throw new ERequiredException(getString(R.string.posicao_endereco_obrigatoria));
            if (Util.isEmpty(edtLongitude.getText().toString()))
                throw new ERequiredException(getString(R.string.posicao_endereco_obrigatoria));
        }

        // Runs after every field check, so a missing client id blocks the save even when the form
        // is complete.
        if (Util.isEmpty(uniqueIdCliente)) {
            throw new ERequiredException("O Identificador único do cliente não está preenchido. Entre em contato com o suporte informando os passos executados no cadastro deste Endereço de Entrega.");
        }
    }

    /**
     * Routes clicks by view id. Any exception, such as a NumberFormatException from
     * abrirIntentMapa, is shown as an alert.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btnSalvar) {
                Salvar();
            } else if (view.getId() == R.id.btnCodCidade || view.getId() == R.id.btnDescCidade) {
                abrirListagemCidades();
            } else if (view.getId() == R.id.btnCancelar) {
                onBackPressed();
            } else if (view.getId() == R.id.btnPosicaoGeografica) {
                abrirIntentMapa();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Replaces null code text with an empty string before passing it as "cadastroCidade". The
     * chosen city comes back in onActivityResult under REQUEST_ABRIR_CIDADE.
     */
    private void abrirListagemCidades() {
        Intent intent = new Intent(getApplicationContext(), actListagemCidades.class);
        if (btnCodCidade.getText() == null){
            btnCodCidade.setText("");
        }
        IS_CAD_ENDERECO_ENTREGA = true;
        intent.putExtra("cadastroCidade", btnCodCidade.getText());
        ActivityCompat.startActivityForResult(this, intent, REQUEST_ABRIR_CIDADE, null);
    }

    /**
     * Passes only the address parts that are filled, plus the city description resolved from the
     * code through CidadeDAO, so the picker can start near the address.
     */
    private void abrirIntentMapa() {
        Intent intent = new Intent(this, actGoogleMapLocationPicker.class);
        intent.putExtra("contadorPermissaoLocalizacao", qtdeVezesQueAbriuMapa);

        if(Util.isNotEmpty(edtRua.getText().toString()))
            intent.putExtra("rua", edtRua.getText().toString());
        if(Util.isNotEmpty(edtNumero.getText().toString()))
            intent.putExtra("numero", edtNumero.getText().toString());
        if(Util.isNotEmpty(edtCep.getText().toString()))
            intent.putExtra("cep", edtCep.getText().toString());

        if(!br.com.fennofen.framework.util.Util.isEmpty(btnCodCidade.getText().toString())){
            Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(btnCodCidade.getText().toString());
            if(cidade != null){
                intent.putExtra("cidade", cidade.getDescricao());
            }
        }

        // Double.parseDouble throws on non-numeric text. The launch and the counter increment are
        // then skipped, and onClick shows the error.
        if(Util.isNotEmpty(latitude))
            intent.putExtra("latitude", Double.parseDouble(latitude));
        if(Util.isNotEmpty(longitude))
            intent.putExtra("longitude", Double.parseDouble(longitude));

        qtdeVezesQueAbriuMapa += 1;
        ActivityCompat.startActivityForResult(this, intent, REQUEST_ABRIR_MAPA, null);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker changes nothing. A missing coordinate extra
     * becomes null: save then keeps the stored coordinates, and the text box shows empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_ABRIR_CIDADE && resultCode == RESULT_OK) {
            PreencheDadosCidade(intent);
        } else if (requestCode == REQUEST_ABRIR_MAPA && resultCode == RESULT_OK) {
            this.latitude = intent.getStringExtra("latitude");
            this.longitude = intent.getStringExtra("longitude");
            PreencherCamposLatitudeLongitude();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Shows the shared coordinates in the text boxes; a null value displays as empty text.
     */
    private void PreencherCamposLatitudeLongitude() {
        edtLongitude.setText(this.longitude);
        edtLatitude.setText(this.latitude);
    }

    /**
     * Takes the code from the city found by "codigo" and appends " - UF" to the returned
     * description. For example, CURITIBA with PR gives "CURITIBA - PR". If no city is found, the
     * code button is left as it was and only the raw description is set.
     */
    private void PreencheDadosCidade(Intent intent) {
        String descCidade = intent.getStringExtra("descricao");
        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(intent.getStringExtra("codigo"));
        if (cidade != null) {
            btnCodCidade.setText(String.valueOf(cidade.getCodigo()));
            descCidade = descCidade + (!br.com.fennofen.demander.infraestrutura.util.Util.isEmpty(cidade.getUf()) ? (" - " + cidade.getUf()) : "");
        }
        btnDescCidade.setText(descCidade);
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.CadastrarEnderecoEntrega);
    }

    /**
     * Restarts the screen with the same intent and closes this one, so the new instance loads the
     * data again.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao() {
        startActivity(getIntent());
        finish();
    }
}
