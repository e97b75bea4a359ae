/*
 * Saves an edited client as a registration update request. Without a valid update config, executar
 * just runs onSalvarCliente. Otherwise it shows a two-button dialog. Only "Salvar agora" opens a
 * Realm transaction, creates or reuses an AtualizacaoCadastral, stores a JSON with only the
 * changed fields and marks it for export. It then runs onExigeAprovacao or onSalvarCliente,
 * depending on whether the config requires approval. "Fechar" does nothing. All fields should be
 * set before executar, because the callbacks and activity are used without null checks.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import android.app.Activity;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;
import br.com.fennofen.demander.negocio.global.UcObtemJsonSoComAlteracoes;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Faz validacoes para continuar ou nao a atualizacao cadastral, apresenta a mensagem de aviso,
 * salva os dados marcando-os para exportacao e sinaliza as runnables apropriadas
 */
public class UcSalvaAtualizacaoCadastral {

    private Activity activity;
    /**
     * Passed only to the exception display when saving inside the dialog fails.
     */
    private Handler handler;
    private Cliente cliente;
    private Runnable onSalvarCliente;
    private Runnable onExigeAprovacao;
    /**
     * A pending request that is still flagged for export is reused, so editing again rewrites it
     * instead of adding a second one; the field is replaced by the new object otherwise.
     */
    private AtualizacaoCadastral atualizacaoCadastral;

    public UcSalvaAtualizacaoCadastral setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UcSalvaAtualizacaoCadastral setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public UcSalvaAtualizacaoCadastral setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcSalvaAtualizacaoCadastral setOnSalvarCliente(Runnable onSalvarCliente) {
        this.onSalvarCliente = onSalvarCliente;
        return this;
    }

    public UcSalvaAtualizacaoCadastral setOnExigeAprovacao(Runnable onExigeAprovacao) {
        this.onExigeAprovacao = onExigeAprovacao;
        return this;
    }

    public UcSalvaAtualizacaoCadastral setAtualizacaoCadastral(AtualizacaoCadastral atualizacaoCadastral) {
        this.atualizacaoCadastral = atualizacaoCadastral;
        return this;
    }

    public void executar() {

        // Obtem as configuracoes da atualizacao cadastral
        ConfigAtualizacaoCadastral configAtualizacaoCadastral = new UcObterConfigAtualizacaoCadastralValida()
                .executar();

        // Caso as configuracoes de atualizacao nao foram encontradas, entao efetua rodar o runnable de salvar cliente
        if (configAtualizacaoCadastral == null) {
            onSalvarCliente.run();
            return;
        }

        // Caso a atualizacao tenha sido configurada, exibe uma mensagem se deseja ou nao continuar o processo
        MetodosBaseActivity.ExibeDialogDoisBotoes(
                activity,
                "Atualização cadastral",
                configAtualizacaoCadastral.obterMensagemPosCompleta(),
                "Salvar agora",
                "Fechar",
                (dialog, escolha) -> {

                    // Resources close in reverse order, so this closer runs before the Realm is
                    // closed and cancels a transaction left open by an exception.
                    try (Realm realm = RealmUtils.getRealm();
                         AutoCloseable cancelaTransacao = () -> {
                             if (realm.isInTransaction()) {
                                 realm.cancelTransaction();
                             }
                         }) {

                        Cliente cliente = this.cliente;

                        realm.beginTransaction();

                        // Cria ou edita a atualizacao cadastral
                        if ((atualizacaoCadastral == null) || (!atualizacaoCadastral.isPrecisaExportar())) {
                            // Reached when no request was given or the given one was already
                            // exported; it then gets a fresh unique id, the current time and the
                            // client's unique id.
                            atualizacaoCadastral = realm.createObject(AtualizacaoCadastral.class, Util.gerarUId());
                            atualizacaoCadastral.setDataHoraSolicitacao(Data.Agora());
                            atualizacaoCadastral.setUniqueIdCliente(cliente.getUniqueId());
                        }

                        // The JSON is rebuilt on every save from the stored client versus the
                        // edited one, so an earlier edit of the same pending request is
                        // overwritten.
                        atualizacaoCadastral.setJsonDados(obterJsonSoComAlteracoes().toString());
                        atualizacaoCadastral.setPrecisaExportar(true);

                        /*
                            1 - Aguardando aprovacao
                            2 - Aprovada
                            3 - Recusada
                            4 - Inativo
                         */
                        if (configAtualizacaoCadastral.isExigeAprovacao()) {
                            // Status 1 when approval is required, otherwise 2 right away; no
                            // approval date is set here in either case.
                            atualizacaoCadastral.setIdStatus(1);
                        }
                        else {
                            atualizacaoCadastral.setIdStatus(2);
                        }

                        realm.insertOrUpdate(atualizacaoCadastral);

                        // The callbacks run only after the commit, so an exception earlier skips
                        // both and only shows the error.
                        realm.commitTransaction();

                        if (configAtualizacaoCadastral.isExigeAprovacao()) {
                            onExigeAprovacao.run();
                        }
                        else {
                            onSalvarCliente.run();
                        }
                    }
                    catch (Exception ex) {
                        MetodosBaseActivity.ExibirRunableException(activity, ex, handler);
                    }
                },
                (dialog, escolha) -> {});
    }

    /**
     * Loads the saved client by unique id through ClienteDAO and compares it with the edited
     * in-memory client. The result has the shape {"uniqueId": ..., "camposAtualizados": ...},
     * which UcPreencheClienteComAtualizacaoCadastral later reads back.
     */
    private JSONObject obterJsonSoComAlteracoes() throws Exception {

        // Obtem o cliente atual dentro do UC
        Cliente clienteAtual = ClienteDAO.getInstance().FindOneByUniqueId(cliente.getUniqueId());
        if (clienteAtual == null) {
            // Thrown inside the dialog's transaction, so the transaction is cancelled and the
            // message is shown through ExibirRunableException.
            throw new ETryedExceptionSemSentry(RString.obter(R.string.atualizacoo_cadastral_nao_pode_ser_concluida_pois_cliente_nao_foi_encontrado));
        }

        // Prepara as colunas que nao serao comparadas
        List<String> colunasNaoUsadas = new ArrayList<>();
        // These two columns are excluded from the comparison, so they never appear in
        // camposAtualizados.
        colunasNaoUsadas.add("precisaExportar");
        colunasNaoUsadas.add("jsonCamposAuxiliares");

        JSONObject jsonRetorno = new JSONObject();
        jsonRetorno.put("uniqueId", clienteAtual.getUniqueId());
        jsonRetorno.put("camposAtualizados", new UcObtemJsonSoComAlteracoes()
                .setObjAtual(clienteAtual)
                .setObjNovo(cliente)
                .setColunasNaoUsadas(colunasNaoUsadas)
                .executar());


        return jsonRetorno;
    }
}
