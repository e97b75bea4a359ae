/*
 * Asks the user which sales actions were done for a client, tied to an order or to a visit without
 * sale, and stores the answer. executar loads the active action types, keeps those related to the
 * order type (or all of them when there is no order), pre-checks the ones already recorded and
 * shows a multi-choice dialog; when no type applies it just runs aoSalvar. The dialog's buttons
 * set the static SELECIONOU_ACAO flag and call salvar, which writes a detail row per checked type,
 * deletes the earlier details, saves the AcaoVenda and runs aoSalvar. Saving with nothing checked
 * shows an alert that reopens the dialog through executar.
 */
package br.com.fennofen.demander.negocio.acaodevenda;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDetalhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TipoAcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVendaDetalhamento;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.TipoAcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CadastroAcaoDeVenda {

    private Context context;
    private Runnable aoSalvar;
    private AcaoVenda acaoVenda;
    private Cliente cliente;
    private Pedido pedido;
    /**
     * Every active action type, reloaded from the DAO on each executar call.
     */
    private List<TipoAcaoVenda> tiposAcao;
    /**
     * Details already stored for acaoVenda; null when there is no action yet, so no type starts
     * checked and salvar deletes nothing.
     */
    private List<AcaoVendaDetalhamento> detalhamentos;
    //Serve para exibir somente o tipo de ação que for relacionada ao tipo de pedido e desativar o restantes
    private List<TipoAcaoVenda> tiposAcaoRelacionadoAoPedido;
    //Indica se o usuário salvou com ações selecionadas (true) ou escolheu "nenhuma" (false)
    public static boolean SELECIONOU_ACAO;
    /**
     * Set only by the visit constructor; when present, its SQLite id is copied onto the action.
     */
    private VisitaSemVenda visitaSemVenda;

    //construtor para ser utilizado quando o pedido for editado
    public CadastroAcaoDeVenda(Context context, Runnable aoSalvar, AcaoVenda acaoVenda, Cliente cliente, Pedido pedido) {
        // Edit mode: acaoVenda is non-null, so executar preloads its details and salvar keeps its
        // uniqueID.
        this.context        = context;
        this.aoSalvar       = aoSalvar;
        this.acaoVenda      = acaoVenda;
        this.cliente        = cliente;
        this.pedido         = pedido;
    }

    //construtor para ser utilizado da visita sem venda para editar
    public CadastroAcaoDeVenda(Context context, Runnable aoSalvar, AcaoVenda acaoVenda, Cliente cliente, VisitaSemVenda visitaSemVenda) {
        // Visit mode: pedido stays null, so executar offers every active type.
        this.context = context;
        this.aoSalvar = aoSalvar;
        this.acaoVenda = acaoVenda;
        this.cliente = cliente;
        this.visitaSemVenda = visitaSemVenda;
    }

    //construtor para ser utilizado quando um pedido for adicionado
    public CadastroAcaoDeVenda(Context context, Runnable aoSalvar, Cliente cliente, Pedido pedido) {
        // New-order mode: acaoVenda stays null, so salvar creates it; cliente must be non-null or
        // executar throws.
        this.context = context;
        this.aoSalvar = aoSalvar;
        this.cliente = cliente;
        this.pedido = pedido;
    }

    public void executar() throws Exception {

        // salvar takes the client data either from cliente or from an existing action, so one of
        // them is required.
        if (cliente == null && acaoVenda == null){
            throw new ETryedExceptionSemSentry(RString.obter(R.string.cliente_nao_informado));
        }

        // The details are looked up by the action's uniqueID and decide which boxes start checked.
        if (acaoVenda != null){
            detalhamentos = AcaoVendaDetalhamentoDAO.getInstance().ListarByAcaoVenda(acaoVenda.getUniqueID());
        }

        tiposAcao = new ArrayList<>();
        tiposAcao.addAll(TipoAcaoVendaDAO.getInstance().ListarSomenteAtivos(""));

        // obterTipoPedidosRelacionados only appends to this list, so it is reset here before each
        // call.
        tiposAcaoRelacionadoAoPedido = new ArrayList<>();

        //Exibi somente o tipo de ação que for relacionada ao tipo de pedido e desativa o restantes
        if (pedido != null) {
            // The order type code is turned into text so it can be compared with the
            // comma-separated segments.
            obterTipoPedidosRelacionados(tiposAcao, String.valueOf(pedido.getCodTipoPedido()));
            if (tiposAcaoRelacionadoAoPedido.size() < 1) {
                //nenhuma ação de venda relacionada ao tipo de pedido, nesse caso salva mesmo assim
                if (aoSalvar != null)
                    aoSalvar.run();
                return;
            }
        } else {
            // This aliases the full list, so taps in the dialog change the same objects that
            // tiposAcao holds.
            tiposAcaoRelacionadoAoPedido = tiposAcao;
            //se não há ações de venda para exibir então salva mesmo assim
            if (tiposAcaoRelacionadoAoPedido.size() < 1) {
                if (aoSalvar != null)
                    aoSalvar.run();
                return;
            }
        }

        List<String> nomes = new ArrayList<>();
        List<Boolean> marcados = new ArrayList<Boolean>();

        // Names and checked states are built in this list's order, so dialog row k maps to element
        // k here, which the click listener relies on.
        for (TipoAcaoVenda tipo : tiposAcaoRelacionadoAoPedido) {
            nomes.add(tipo.getDescricao());

            if (detalhamentos != null) {
                boolean selecionada = false;
                for (AcaoVendaDetalhamento det : detalhamentos) {
                    if (det.getCodTipoAcaoVenda() == tipo.getCodigo()) {
                        selecionada = true;
                        break;
                    }
                }

                // isAtivo is reused as the checked state, replacing the value the DAO loaded;
                // salvar reads it back.
                tipo.setAtivo(selecionada);
                marcados.add(selecionada);
            } else {
                tipo.setAtivo(false);
                marcados.add(false);
            }
        }

        String[] nomesArray = new String[nomes.size()];
        boolean[] marcadosArray = new boolean[marcados.size()];

        nomes.toArray(nomesArray);

        // setMultiChoiceItems needs a primitive array, so the Boolean list is unboxed one by one.
        int i = 0;
        for (Boolean b : marcados) {
            marcadosArray[i] = b;
            i++;
        }

        new Dialog(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(RString.obter(R.string.selecione_acoes_realizadas));
        builder.setMultiChoiceItems(nomesArray, marcadosArray, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Keeps the model in step with each tap; which is the row index.
                tiposAcaoRelacionadoAoPedido.get(which).setAtivo(isChecked);
            }
        });

        // Not cancelable, so the dialog ends only through Salvar or nenhuma.
        builder.setCancelable(false);

        builder.setPositiveButton(RString.obter(R.string.Salvar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SELECIONOU_ACAO = true;
                // false: details are written for the checked types, and an empty selection is
                // rejected.
                salvar(false);
            }
        });

        builder.setNegativeButton(RString.obter( R.string.nenhuma), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SELECIONOU_ACAO = false;
                // true: the detail loop is skipped and the action is saved as having no action
                // done, while the earlier details are still deleted.
                salvar(true);
            }
        });

        builder.create().show();
    }

    //adiciona somente o tipo de ação que foi relacionada a um tipo de pedido e os outros são desativados
    private void obterTipoPedidosRelacionados(List<TipoAcaoVenda> tipoAcaoVendas, String codTipoPedido) {
        // A type with no relation string is never offered for an order.
        for (TipoAcaoVenda tipoAcao : tipoAcaoVendas) {
            if (tipoAcao.getTipoPedidoRelacionados() == null) {
                continue;
            }

            //tipoPedidoRelacionados = "2,3,1"
            String[] tipoPedidoRelacionados = tipoAcao.getTipoPedidoRelacionados().split(",");
            // A segment matches only on exact text, with no trimming, so "2, 3" does not match
            // "3". An empty segment, as in "" or "2,,3", matches any order type. Trailing empty
            // segments are dropped by split, so "2,3," does not.
            for (int i = 0; i < tipoPedidoRelacionados.length; i++) {
                //se a string "2,3,1" encontrar o "2"
                if (tipoPedidoRelacionados[i].equals(codTipoPedido) || tipoPedidoRelacionados[i].isEmpty() || tipoPedidoRelacionados[i] == null){
                    tiposAcaoRelacionadoAoPedido.add(tipoAcao);
                }
            }
        }
    }

    /**
     * nenhumaAcaoRealizada is stored on the action as is and decides whether checked types become
     * detail rows.
     */
    private void salvar(boolean nenhumaAcaoRealizada) {
        try {
            // This seller's code goes into codVendedor and into both generated ids.
            Vendedor venSel = Util.getVendedorSelecionado();
            //Se venderor selecionado for TODOS, pega o vendedor do login
            if(venSel.isVendedorTODOS()){
                //Pega o vendedor do login
                venSel = Util.getVendedorLogado();
            }

            //se o acaoVenda for igual null então é um novo cadastro
            if (acaoVenda == null) {
                acaoVenda = new AcaoVenda();
                // The id is made from the seller code and the current millis, so seller 7 at
                // 123456 gives AC-7-123456.
                acaoVenda.setUniqueID(new StringBuilder().append("AC-").append(venSel.getCodigo()).append("-").append(System.currentTimeMillis()).toString());
            }else {
                //reconstroi o cliente a partir dos dados da ação de venda
                cliente = new Cliente();
                // Only the code, CPF/CNPJ and uniqueId are rebuilt, the fields copied back below.
                // After an empty selection was rejected, the retry also reaches this branch, since
                // the first attempt already created acaoVenda and set these fields.
                cliente.setCodigo(String.valueOf(acaoVenda.getCodCliente()));
                cliente.setCpfCnpj(acaoVenda.getCpfCnpjCliente());
                cliente.setUniqueId(acaoVenda.getUniqueIdCliente());
            }

            // parseInt throws on a non-numeric code; the catch below shows it as an alert before
            // anything is saved.
            acaoVenda.setIdClienteFennofen(Integer.parseInt(Util.getClienteFennofen().getCodigo()));
            acaoVenda.setCodCliente(Integer.parseInt(cliente.getCodigo()));
            acaoVenda.setCpfCnpjCliente(cliente.getCpfCnpj());
            acaoVenda.setCodVendedor(Integer.parseInt(venSel.getCodigo()));
            acaoVenda.setUniqueIdCliente(cliente.getUniqueId());
            // The timestamp is refreshed on every save, edits included.
            acaoVenda.setDataHora(Data.Agora());
            acaoVenda.setPrecisaExportar(true);
            acaoVenda.setNenhumaAcaoRealizada(nenhumaAcaoRealizada);

            // The action is linked to whichever of pedido and visitaSemVenda is set.
            if (pedido != null)
                acaoVenda.setUniqueIDPedido(pedido.getUniqueID());
            if (visitaSemVenda != null)
                acaoVenda.setSqlLiteIdVisita(visitaSemVenda.getSQLLiteId());

            if (!nenhumaAcaoRealizada) {
                boolean possuiMarcado = false;
                for (TipoAcaoVenda t : tiposAcaoRelacionadoAoPedido) {
                    if (t.isAtivo()) {

                        possuiMarcado = true;

                        // Each checked type gets its own row, tied to the action through the
                        // action's uniqueID.
                        AcaoVendaDetalhamento det = new AcaoVendaDetalhamento();
                        det.setPrecisaExportar(true);
                        // the type code keeps the ids of details saved in the same millisecond apart
                        det.setUniqueID(new StringBuilder().append("AVD-").append(venSel.getCodigo()).append("-")
                                .append(System.currentTimeMillis()).append("-").append(t.getCodigo()).toString());
                        det.setCodTipoAcaoVenda(t.getCodigo());
                        det.setUniqueIDAcaoVenda(acaoVenda.getUniqueID());
                        AcaoVendaDetalhamentoDAO.getInstance().salvar(det);
                    }
                }

                if (!possuiMarcado) {
                    // No row was written in the loop. The alert's OK reruns executar, which
                    // rebuilds the list and reopens the dialog.
                    Messages.ExibeAlertDialog(context,
                            MyApplication.getContext().getString(R.string.atencao),
                            RString.obter(R.string.voce_deve_selecionar_ao_menos_uma_opcao),
                            false,
                            RString.obter(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The boxes start again from this action's stored details,
                                        // not from the taps just made.
                                        executar();
                                    } catch (Exception ex) {
                                    }
                                }
                            }, null, null
                    );
                    // Returns before the old details are deleted or the action is saved.
                    return;
                }
            }

            // The detalhamentos are saved first, and acaoVenda is saved only when the selection
            // check passes.
            //exclui os detalhamentos anteriores, substituídos pelos gravados acima
            if (detalhamentos != null) {
                // detalhamentos was loaded before this save, so the rows just written are not in
                // it and are kept.
                for (AcaoVendaDetalhamento detalhe : detalhamentos) {
                    AcaoVendaDetalhamentoDAO.getInstance().excluir(detalhe);
                }
            }
            AcaoVendaDAO.getInstance().salvar(acaoVenda);

            // Runs only when the whole save gets this far without an exception.
            if (aoSalvar != null)
                aoSalvar.run();
        } catch (Exception ex) {
            // Any failure, parsing included, is shown to the user instead of leaving the click
            // listener.
            Messages.ExibeExceptionAlert(context, ex);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Runnable getAoSalvar() {
        return aoSalvar;
    }

    public void setAoSalvar(Runnable aoSalvar) {
        this.aoSalvar = aoSalvar;
    }

    public AcaoVenda getAcaoVenda() {
        return acaoVenda;
    }

    /**
     * Setting an action before executar gives edit behavior: its details are loaded and its
     * uniqueID is kept.
     */
    public void setAcaoVenda(AcaoVenda acaoVenda) {
        this.acaoVenda = acaoVenda;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Pedido getPedido() {
        return pedido;
    }

    /**
     * Changes which types executar offers, since only a non-null pedido filters by order type.
     */
    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public List<TipoAcaoVenda> getTiposAcao() {
        return tiposAcao;
    }

    /**
     * Has no effect on a later executar, which replaces this list with a freshly loaded one.
     */
    public void setTiposAcao(List<TipoAcaoVenda> tiposAcao) {
        this.tiposAcao = tiposAcao;
    }
}
