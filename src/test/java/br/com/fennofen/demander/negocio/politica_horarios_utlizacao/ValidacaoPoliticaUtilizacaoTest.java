/*
 * Each test stores seller 7 with a JSON usage policy and makes it the logged seller through
 * Preferences, then runs ValidacaoPoliticaUtilizacao for one operation. recusa expects the
 * EBloqueadoPoliticaDeUtilizacao refusal and returns its message, while a bare executar call must
 * not throw. The cases are a server block that applies only to the listed operations, a day set to
 * defined hours with no hours given, and a free day whose operations pass.
 */
package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The usage-hours policy the login reply hands the seller (it refuses saving an order; the same check guards starting, editing, deleting and sending orders). */
@RunWith(RobolectricTestRunner.class)
public class ValidacaoPoliticaUtilizacaoTest {

    /** The logged seller gets this policy: the given block flag and message, operations and the same option every day. */
    private static void politica(boolean bloqueado, String mensagem, String operacoes, String opcaoDoDia) {
        // Builds the seven day entries, for example "domingo":{"opcao":"liberado","horarios":[]},
        // joined by commas. The first entry gets no comma because the builder is still empty.
        StringBuilder dias = new StringBuilder();
        for (String dia : new String[]{"domingo", "segunda", "terca", "quarta", "quinta", "sexta", "sabado"}) {
            dias.append(dias.length() == 0 ? "" : ",").append('"').append(dia).append("\":{\"opcao\":\"").append(opcaoDoDia).append("\",\"horarios\":[]}");
        }
        Vendedor v = new Vendedor();
        v.setIdVendedor(7);
        v.setCodigo("7");
        // mensagem and the operation names are pasted into the JSON as they are, so they must not
        // contain quotes. operacoes must already be quoted names separated by commas.
        v.setJsonPoliticaUtilizacao("{\"bloqueado\":" + bloqueado + ",\"mensagemBloqueio\":\"" + mensagem + "\",\"operacoesBloqueadas\":["
                + operacoes + "],\"jsonConfiguracao\":{\"horariosDeSincronizacao\":{" + dias + "}}}");
        VendedorDAO.getInstance().salvar(v);
        // Has to match the id set on the seller above, or the check reads another seller's policy.
        Preferences.SavePreference(Preferences.Config.idVendedor, 7);
    }

    private static String recusa(BloqueioOperacao operacao) throws Exception {
        try {
            new ValidacaoPoliticaUtilizacao().executar(operacao);
        } catch (EBloqueadoPoliticaDeUtilizacao e) {
            return e.getMessage();
        }
        // fail throws AssertionError, so the return after it only satisfies the compiler.
        fail(operacao + " passed");
        return null;
    }

    @Test
    public void bloqueioDoServidorSoNasOperacoesDaPolitica() throws Exception {
        politica(true, "Fale com o gerente.", "\"salvarPedidoMobile\",\"excluirPedidoMobile\"", "liberado");
        String msg = recusa(BloqueioOperacao.SalvarPedido);
        // The message is the operation's own prefix, then the server-block line, then the policy's
        // mensagemBloqueio at the end.
        assertTrue(msg, msg.startsWith("Não é possivel salvar pedido.") && msg.contains("Horário bloqueado no servidor.") && msg.endsWith("Fale com o gerente."));
        assertTrue(recusa(BloqueioOperacao.ExcluirPedido).startsWith("Não é possivel excluir pedido."));
        // IniciarPedido and EditarPedido are not among the blocked operations, so they pass
        // although bloqueado is true.
        new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.IniciarPedido);
        new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.EditarPedido);
    }

    @Test
    public void diaComHorariosDefinidosForaDeTodosRecusa() throws Exception {
        // Every day is set to "definido" with an empty list of hours, so no interval can contain
        // the current time and the refusal does not depend on the clock.
        politica(false, "", "\"iniciarPedidoMobile\"", "definido");
        String msg = recusa(BloqueioOperacao.IniciarPedido);
        assertTrue(msg, msg.contains("não está dentro do intervalos liberado para o dia de hoje") && msg.endsWith("Bloqueado pela política de utilização da empresa"));
    }

    @Test
    public void diaLiberadoPermite() throws Exception {
        // Both operations are listed, but bloqueado is false and every day is "liberado", so
        // saving passes.
        politica(false, "null", "\"iniciarPedidoMobile\",\"salvarPedidoMobile\"", "liberado");
        new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.SalvarPedido);
    }
}
