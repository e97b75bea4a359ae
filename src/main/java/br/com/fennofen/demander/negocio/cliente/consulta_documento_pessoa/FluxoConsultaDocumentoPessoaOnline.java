/*
 * Runs the full check of a person document before registration. First comes an optional check that
 * the client exists locally but is unavailable to the selected seller. Then come offline format
 * and duplicate checks, a connectivity check, and finally the asynchronous online query. Every
 * outcome is reported through the OnConsultarDocumentoPessoaOnline listener. Failures before the
 * query go to erro(), and the reply is handled later in onConsultaDocPessoaResult. tipoPessoa
 * selects the branch: 0 means CNPJ and any other value means CPF. Because int fields start at 0, a
 * caller that never sets it gets the CNPJ path.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.exception.ExibirToastException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.ValidaCpfCnpj;

import org.json.JSONObject;

public class FluxoConsultaDocumentoPessoaOnline {

    private String documentoPessoa;
    private Context context;
    private OnConsultarDocumentoPessoaOnline onConsultarDocumentoPessoaOnline;
    private int tipoPessoa;

    public FluxoConsultaDocumentoPessoaOnline setContext(Context context) {
        this.context = context;
        return this;
    }

    public FluxoConsultaDocumentoPessoaOnline setDocumentoPessoa(String documentoPessoa) {
        this.documentoPessoa = documentoPessoa;
        return this;
    }

    public FluxoConsultaDocumentoPessoaOnline setOnConsultarDocumentoPessoaOnline(OnConsultarDocumentoPessoaOnline onConsultarDocumentoPessoaOnline) {
        this.onConsultarDocumentoPessoaOnline = onConsultarDocumentoPessoaOnline;
        return this;
    }

    public FluxoConsultaDocumentoPessoaOnline setTipoPessoa(int tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
        return this;
    }

    /**
     * Returns as soon as the task is launched, and results arrive later through the listener. The
     * listener must be set, because every failure path calls it.
     */
    public void executar() {
        try {
            String auxDoc = documentoPessoa;
            // auxDoc keeps the text as typed for the database lookups, while documentoPessoa is
            // overwritten with the digits-only form used for validation and the online query;
            // swapping these two lines would make the lookups use the stripped form.
            documentoPessoa = Util.removerCaracteresNaoNumerais(documentoPessoa);

            if (clienteNaBaseEDisponivelParaVendedor(auxDoc)) {
                return;
            }

            validarDocumentoOffline(auxDoc);

            if (!Util.TemConexaoInternet(context)) {
                throw new ExibirToastException(RString.obter(R.string.sem_conexao_com_internet_para_consultar_documento_online));
            }

            new ConsultaDocumentoPessoaOnlineTask()
                    .setContext(context)
                    .setDocumento(documentoPessoa)
                    .setOnJSONResult(onConsultaDocPessoaResult)
                    .execute();
        } catch (Exception e) {
            onConsultarDocumentoPessoaOnline.erro(e);
        }

    }

    /**
     * Checks the format first and duplicates second, so an invalid document never reaches the
     * database; either failure throws, and executar passes the exception to erro().
     */
    private void validarDocumentoOffline(String auxDoc) throws ETryedExceptionSemSentry {

        if (tipoPessoa == 0) { //é cnpj

            if (!ValidaCpfCnpj.validarCNPJ(documentoPessoa)) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.cnpj_invalido));
            }

            if (ClienteDAO.getInstance().ExisteClienteComCpfCnpj(auxDoc)) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.ops_ja_existe_um_cliente_cadastrado_com_esse_cnpj));
            }
        } else {

            if (!ValidaCpfCnpj.validarCPF(documentoPessoa)) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.cpf_invalido));
            }

            if (ClienteDAO.getInstance().ExisteClienteComCpfCnpj(auxDoc)) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.ops_ja_existe_um_cliente_cadastrado_com_esse_cpf));
            }

        }
    }

    /**
     * Quando a configuração permiteVincularClienteVendedor está habilitada, verifica se o cliente
     * já existe na base e não está disponível para o vendedor selecionado.
     *
     * @param auxDoc documento informado
     * @return true se o cliente existe na base e não está disponível para o vendedor
     */
    private boolean clienteNaBaseEDisponivelParaVendedor(String auxDoc) {
        // When the setting is off, this check is skipped entirely and the method returns false.
        if (ConfiguracoesAdicionais.getInstance().isPermiteVincularClienteVendedor()) {
            // The lookup passes code "0", so the match found is the one by document.
            Cliente cliente = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("0", auxDoc);

            if (cliente == null) {
                return false;
            }

            // A client that exists and is available to the selected seller returns false, and the
            // flow continues to the offline checks, where ExisteClienteComCpfCnpj will normally
            // reject it as a duplicate.
            if (!cliente.isDisponivelParaVendedor(Util.getVendedorSelecionado())) {
                onConsultarDocumentoPessoaOnline.clienteExistenteNaBase(cliente);
                return true;
            }
        }

        return false;
    }


    /**
     * Receives the task's reply on the main thread and sends it to the CNPJ or CPF check based on
     * the same tipoPessoa the offline step used; any thrown exception becomes erro().
     */
    private final OnConsultaDocPessoaResult onConsultaDocPessoaResult = new OnConsultaDocPessoaResult() {
        @Override
        public void retorno(JSONObject jsonObject) {
            try {
                if (tipoPessoa == 0) {
                    validarRetornoDaConsultaCNPJ(jsonObject);
                } else {
                    validarRetornoDaConsultaCPF(jsonObject);
                }
            } catch (Exception e) {
                onConsultarDocumentoPessoaOnline.erro(e);
            }

        }
    };


    private void validarRetornoDaConsultaCPF(JSONObject jsonConsultaDocumento) throws Exception {

        // A null reply means the query failed; it ends in erro() like the other failures.
        if (jsonConsultaDocumento == null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conexao_webservice));

        // A "cliente" key short-circuits everything: the message and error tags are not checked,
        // and sucessoClienteExiste gets the whole reply.
        if (jsonConsultaDocumento.has("cliente")) {
            onConsultarDocumentoPessoaOnline.sucessoClienteExiste(jsonConsultaDocumento);
            return;
        }

        validarTagsRetornoDaConsulta(jsonConsultaDocumento);

        // The CPF path passes no data forward; the reply is only checked for tags.
        onConsultarDocumentoPessoaOnline.sucessoCPF();
    }

    private void validarRetornoDaConsultaCNPJ(JSONObject jsonConsultaDocumento) throws Exception {

        if (jsonConsultaDocumento == null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conexao_webservice));

        if (jsonConsultaDocumento.has("cliente")) {
            onConsultarDocumentoPessoaOnline.sucessoClienteExiste(jsonConsultaDocumento);
            return;
        }

        validarTagsRetornoDaConsulta(jsonConsultaDocumento);

        // After the tag checks pass, a CNPJ reply must also carry a "pessoaJuridica" object, which
        // is mapped to DocumentoSefaz for sucessoCNPJ.
        if (!jsonConsultaDocumento.has("pessoaJuridica")) {
            throw new Exception(RString.obter(R.string.nao_foi_recebido_tag_pessoa));
        }

        DocumentoSefaz pessoaSefaz = new DocumentoSefaz()
                .mapearByJSON(jsonConsultaDocumento.getJSONObject("pessoaJuridica"));

        onConsultarDocumentoPessoaOnline.sucessoCNPJ(pessoaSefaz);
    }


    /**
     * Informational tags are shown before the blocking tags are checked, so a reply holding both
     * "mensagem" and "erro" shows the toast and then fails. "erro" is checked before
     * "impede_cadastro", so when both are present only the "erro" text becomes the exception.
     */
    private void validarTagsRetornoDaConsulta(JSONObject consultaOnline) throws Exception {

        if (consultaOnline.has("mensagem")) {
            onConsultarDocumentoPessoaOnline.exibirToast(consultaOnline.getString("mensagem"));
        }

        if (consultaOnline.has("alerta_toast")) {
            onConsultarDocumentoPessoaOnline.exibirToast(consultaOnline.getString("alerta_toast"));
        }

        if (consultaOnline.has("alerta_dialog")) {
            onConsultarDocumentoPessoaOnline.exibirDialog(consultaOnline.getString("alerta_dialog"));
        }

        if (consultaOnline.has("erro")) {
            throw new ETryedExceptionSemSentry(consultaOnline.getString("erro"));
        }

        if (consultaOnline.has("impede_cadastro")) {
            throw new ETryedExceptionSemSentry(consultaOnline.getString("impede_cadastro"));
        }

    }
}
