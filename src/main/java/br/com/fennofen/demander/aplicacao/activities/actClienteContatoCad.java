/*
 * Provides the form that creates or edits one contact of a client, stored through Realm. onCreate
 * opens a Realm instance that stays open until onDestroy, maps the views, reads the intent extras
 * that identify the client and whether an existing contact is being edited, and applies each
 * field's required level before filling the views from the stored contact. Saving first runs the
 * field checks, then copies the form into the contact inside one Realm transaction, marks it
 * active and pending sync, and returns RESULT_OK with a salvouRegistro extra to the caller. The
 * obj field links loading to saving: if it is still null at save time, a new contact is created.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.dominio.realm.model.ClienteContato;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.EditTextCpfCnpj;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

public class actClienteContatoCad extends MyActivityV4 implements View.OnClickListener {

    /**
     * Set from the modoEdicao extra. It decides whether the stored contact is loaded into the
     * views and whether Back asks for confirmation.
     */
    private boolean isEdicao = false;
    private MyEditText edtTipo;
    private TextView tvTipo;
    private MyEditText edtDepartamento;
    private TextView tvDepartamento;
    private MyEditText edtCargo;
    private TextView tvCargo;
    private MyEditText edtEmail;
    private TextView tvEmail;
    private MyEditText edtTelefones;
    private TextView tvTelefones;
    private MyEditText edtContato;
    private TextView tvContato;
    private MyDateBox edtDataNascimento;
    private TextView tvDataNascimento;
    private MyEditText edtObservacoes;
    private TextView tvObservacoes;
    private EditTextCpfCnpj edtCpfCnpj;
    private TextView tvCpfCnpj;
    /**
     * Opened in onCreate and closed in onDestroy. Both the edit load and the save transaction run
     * through this instance.
     */
    private Realm realm;
    /**
     * The contact being edited. It stays null for a new contact until salvarRegistro creates one
     * inside the transaction.
     */
    private ClienteContato obj;

    //referencia ao Id do cliente
    private String uniqueIdCliente;
    /**
     * Read from the codCliente extra, defaulting to 0 when the extra is absent.
     */
    private int codCliente;
    /**
     * The client's idRetaguarda, resolved in obterDadosPutExtras. It stays 0 when no client is
     * found.
     */
    private int idCliente;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cliente_contato_cad);
        // Opened before any step below, because the edit load in this method already queries
        // through it.
        realm = RealmUtils.getRealm();

        inflarCabecalho();
        // The views are mapped before obterDadosPutExtras and ajustarCampos, because ajustarCampos
        // reads field names from them and the edit load writes into them.
        MapearCampos();
        obterDadosPutExtras();
        ajustarCampos();

        // Stored data is copied into the views only on a first run, so a recreated screen does not
        // overwrite what the views already hold.
        if (IsPrimeiraExecucao(savedInstanceState)) {
            if (isEdicao) {
                CarregaDadosEdicao();
            }
        } else if (isEdicao) {
            try {
                obj = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ClienteContato.class, "idClienteContato", getIntent().getIntExtra("idClienteContato", -1));
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // The context menu button is hidden because this form has no context actions.
        ViewUtils.ocultarView(findViewById(R.id.btnMenuContexto));

        tvContato = (TextView) findViewById(R.id.tvContato);
        edtContato = (MyEditText) findViewById(R.id.edtContato);
        tvCpfCnpj = (TextView) findViewById(R.id.tvCpfCnpj);
        edtCpfCnpj = (EditTextCpfCnpj) findViewById(R.id.edtCpfCnpj);
        tvTipo = (TextView) findViewById(R.id.tvTipo);
        edtTipo = (MyEditText) findViewById(R.id.edtTipo);
        tvCargo = (TextView) findViewById(R.id.tvCargo);
        edtCargo = (MyEditText) findViewById(R.id.edtCargo);
        tvDepartamento = (TextView) findViewById(R.id.tvDepartamento);
        edtDepartamento = (MyEditText) findViewById(R.id.edtDepartamento);
        tvEmail = (TextView) findViewById(R.id.tvEmail);
        edtEmail = (MyEditText) findViewById(R.id.edtEmail);
        tvObservacoes = (TextView) findViewById(R.id.tvObservacoes);
        edtObservacoes = (MyEditText) findViewById(R.id.edtObservacoes);
        tvTelefones = (TextView) findViewById(R.id.tvTelefones);
        edtTelefones = (MyEditText) findViewById(R.id.edtTelefones);
        tvDataNascimento = (TextView) findViewById(R.id.tvDataNascimento);
        edtDataNascimento = (MyDateBox) findViewById(R.id.edtDataNascimento);

        MyButton btnSalvar = (MyButton) findViewById(R.id.btnSalvar);
        MyButton btnCancelar = (MyButton) findViewById(R.id.btnCancelar);
        // Both buttons go to onClick, which tells them apart by view id.
        btnSalvar.setOnClickListener(this);
        btnCancelar.setOnClickListener(this);
    }

    /**
     * The client is looked up by uniqueIdCliente first, and by codCliente only when the uniqueId
     * is empty. For example, an empty uniqueId with codCliente 150 calls FindOneByCodigo(150) and
     * takes that client's idRetaguarda. With neither, idCliente stays 0, and salvarRegistro then
     * leaves id_Cliente unchanged.
     */
    private void obterDadosPutExtras() {
        uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");
        codCliente = getIntent().getIntExtra("codCliente", 0);
        isEdicao = getIntent().getBooleanExtra("modoEdicao", false);

        if (Util.isNotEmpty(uniqueIdCliente)) {
            Cliente cliente;
            cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
            if (cliente != null) {
                idCliente = cliente.getIdRetaguarda();
            }
        } else if (Util.isNotEmptyOrZero(codCliente)) {
            //sem uniqueId, busca o cliente pelo codigo
            Cliente cliente;
            cliente = ClienteDAO.getInstance().FindOneByCodigo(codCliente);
            if (cliente != null) {
                idCliente = cliente.getIdRetaguarda();
            }
        }
    }

    /**
     * Each field's required level comes from ObrigatoriedadeCampo, keyed by the field's name. The
     * level is passed together with the field's label view.
     */
    public void ajustarCampos() {
        this.edtContato.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtContato.getName()), tvContato);
        // The empty-value check for CPF/CNPJ is kept only when its level is exactly 1. For any
        // other level, such as 0 or 2, naoValidarCpfCnpjVazio is called, so an empty value passes
        // ValidaCpfCnpj.
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, edtCpfCnpj.getName()) != 1) {
            edtCpfCnpj.naoValidarCpfCnpjVazio();
        }
        this.edtCpfCnpj.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCpfCnpj.getName()), tvCpfCnpj);
        this.edtTipo.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTipo.getName()), tvTipo);
        this.edtCargo.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCargo.getName()), tvCargo);
        this.edtDepartamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtDepartamento.getName()), tvDepartamento);
        this.edtEmail.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtEmail.getName()), tvEmail);
        this.edtObservacoes.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtObservacoes.getName()), tvObservacoes);
        this.edtTelefones.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefones.getName()), tvTelefones);
        this.edtDataNascimento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtDataNascimento.getName()), tvDataNascimento);
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(R.string.cadastro_contato);
    }

    private void CarregaDadosEdicao() {
        try {

            // Defaults to -1 when the extra is missing.
            int coluna = getIntent().getIntExtra("idClienteContato", -1);
            obj = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, ClienteContato.class, "idClienteContato", coluna);

            // Null values are skipped so the views keep their layout defaults. CPF/CNPJ uses
            // isNotEmpty, so an empty string is skipped as well.
            if (obj.getContato() != null) {
                edtContato.setText(obj.getContato());
            }
            if (Util.isNotEmpty(obj.getCpfCNPJ())) {
                edtCpfCnpj.setText(obj.getCpfCNPJ());
            }
            if (obj.getTipo() != null) {
                edtTipo.setText(obj.getTipo());
            }
            if (obj.getCargo() != null) {
                edtCargo.setText(obj.getCargo());
            }
            if (obj.getDepartamento() != null) {
                edtDepartamento.setText(obj.getDepartamento());
            }
            if (obj.getEmail() != null) {
                edtEmail.setText(obj.getEmail());
            }
            if (obj.getObservacoes() != null) {
                edtObservacoes.setText(obj.getObservacoes());
            }
            if (obj.getTelefones() != null) {
                edtTelefones.setText(obj.getTelefones());
            }
            if (obj.getDataNascimento() != null) {
                edtDataNascimento.setData(obj.getDataNascimento());
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * The CPF/CNPJ format is checked first, then each field's fill. Any exception stops salvar
     * before salvarRegistro, so nothing is written. The CPF/CNPJ label comes from its TextView
     * rather than from a string resource.
     */
    private void validarObrigatoriedadeDeCampos() throws Exception {
        edtCpfCnpj.ValidaCpfCnpj();
        ViewUtils.validarPreenchimentoCampo(edtContato, RString.obter(R.string.Contato));
        ViewUtils.validarPreenchimentoCampo(edtCpfCnpj, tvCpfCnpj.getText().toString());
        ViewUtils.validarPreenchimentoCampo(edtTipo, RString.obter(R.string.tipo));
        ViewUtils.validarPreenchimentoCampo(edtCargo, RString.obter(R.string.cargo));
        ViewUtils.validarPreenchimentoCampo(edtDepartamento, RString.obter(R.string.departamento));
        ViewUtils.validarPreenchimentoCampo(edtEmail, RString.obter(R.string.Email));
        ViewUtils.validarPreenchimentoCampo(edtObservacoes, RString.obter(R.string.Observacoes));
        ViewUtils.validarPreenchimentoCampo(edtTelefones, RString.obter(R.string.telefones));
        ViewUtils.validarPreenchimentoCampo(edtDataNascimento, RString.obter(R.string.DataNascimento));
    }

    private void salvarRegistro() {
        try {
            // Every change to obj happens inside this transaction, because Realm only accepts
            // writes inside one. If the transaction throws, the screen stays open and shows the
            // alert.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (obj == null) {
                        obj = ClienteContato.criarNovo(realm);
                    }

                    //o idcliente é o idretaguarda do cliente.
                    if (Util.isNotEmptyOrZero(idCliente)) {
                        obj.setId_Cliente(idCliente);
                    }

                    // Unlike id_Cliente, these two are always overwritten, with null or 0 when the
                    // extras were absent.
                    obj.setUniqueIdCliente(uniqueIdCliente);
                    obj.setCodCliente(codCliente);
                    obj.setContato(edtContato.getText().toString());
                    obj.setCpfCNPJ(edtCpfCnpj.getText().toString());
                    obj.setTipo(edtTipo.getText().toString());
                    obj.setCargo(edtCargo.getText().toString());
                    obj.setDepartamento(edtDepartamento.getText().toString());
                    obj.setEmail(edtEmail.getText().toString());
                    obj.setObservacoes(edtObservacoes.getText().toString());
                    obj.setTelefones(edtTelefones.getText().toString());
                    // Every save marks the contact active and pending sync, so the listing shows
                    // the export icon for it.
                    obj.setAtivo(true);
                    obj.setPrecisaSincronizar(true);
                    // The birth date is set only when the date box holds a value. Clearing the box
                    // leaves any previously stored date in place.
                    if (edtDataNascimento.getData() != null && !Util.isEmpty(edtDataNascimento.getData().toString())) {
                        obj.setDataNascimento(edtDataNascimento.getData());
                    }

                    realm.insertOrUpdate(obj);
                }
            });
            // The result is set only after the transaction returns without an exception. The same
            // intent that started this screen is returned, so the caller gets its own extras back
            // along with salvouRegistro.
            Intent itReturn = getIntent();
            itReturn.putExtra("salvouRegistro", true);
            setResult(RESULT_OK, itReturn);
            finish();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Cancel goes through onBackPressed, so it follows the same confirmation rule as the
            // Back key.
            if (v.getId() == R.id.btnCancelar) {
                onBackPressed();
            } else if (v.getId() == R.id.btnSalvar) {
                this.salvar();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void AtualizarTelaAposSincronizacao() {
        // The screen restarts with the same intent and extras, so the stored contact is loaded
        // again on the new first run.
        Intent i = getIntent();
        startActivity(i);
        //fecha a tela atual
        finish();
    }

    public void salvar() {
        try {
            // Validation must pass before any write. Its exception is caught here and shown as an
            // alert.
            validarObrigatoriedadeDeCampos();
            salvarRegistro();
        } catch (Exception error) {
            ExibeExceptionAlert(error);
        }
    }

    @Override
    public void onBackPressed() {
        // se for ediçao, sai direto
        if (isEdicao) {
            finish();
        } else {
            // se nao for ediçao, pergunta se deseja sair sem salvar
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(RString.obter(R.string.sair_sem_salvar));
            builder.setMessage(RString.obter(R.string.deseja_sair_sem_salvar));
            builder.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // A null listener on "Não" only dismisses the dialog and keeps the form open.
            builder.setNegativeButton(R.string.Nao, null);
            builder.show();
        }
    }
}
