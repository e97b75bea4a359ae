/*
 * Turns the client map into a sales-route view: once location permission is given, it reads the
 * route object and filter extras from the Intent and loads the route's clients from the local
 * database in a background task. It places one numbered marker per client and draws blue driving
 * segments between consecutive clients. With one client or none, it sets pontoUnico and clicks the
 * inherited button so the seller-to-client route is drawn instead. Clients without a usable
 * position collect in clientesComProblema and are offered in a dialog after loading.
 * posicaoClienteList is a cursor shared by the recursive lookup and the loop.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.Serializable;
import java.util.List;

public class actMapaRotaClientes extends actMapaClientes {
    /**
     * Atributos
     */

    private int posicaoClienteList = 0;
    /**
     * Kept so that the onCreate error path and a failed polyline can cancel the loading task.
     */
    private AsyncTask<Void, Void, Boolean> threadCarregamentoRota;

    /**
     * Métodos
     */

    DialogInterface.OnClickListener btnListarClientesComProblemas = (dialog, which) -> {
        // Sends the problem clients as a Serializable extra; the inherited list is created as an
        // ArrayList, which is Serializable.
        try {
            Intent intent = new Intent(this, actClientesRotaNaoEncontrados.class);

            Bundle extra = new Bundle();
            extra.putSerializable("clientesNaoEncontrados", (Serializable) clientesComProblema);
            intent.putExtras(extra);

            startActivity(intent);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(actMapaRotaClientes.this, e);
        }
    };

    /**
     * Does nothing, so the dialog simply closes.
     */
    DialogInterface.OnClickListener btnNao = (dialog, which) -> {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent sets the layout, asks for the map and wires the button before the permission
        // check runs.
        super.onCreate(savedInstanceState);

        try {
            verificarPermissaoOuAbrirMapa();
        } catch (Exception e) {
            if (progressMessage != null) {
                progressMessage.dismiss();
            }

            if (threadCarregamentoRota != null) {
                threadCarregamentoRota.cancel(true);
            }

            if (threadCarregarComoChegar != null) {
                threadCarregarComoChegar.cancel(true);
            }
            MetodosBaseActivity.ExibeExceptionAlert(actMapaRotaClientes.this, e);
        }
    }

    private void verificarPermissaoOuAbrirMapa() {
        // Runs seguirOnCreate at once when no permission is needed; otherwise the answer arrives
        // in onRequestPermissionsResult.
        new PermissaoController()
                .setExecutarSeNaoPrecisarPermissao(this::seguirOnCreate)
                .exibirDialogSolicitarPermissao(this, Permissao.ACCESS_LOCATION_ROTA(), false, PermissaoController.REQUEST_ACCESS_LOCATION_ROTA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as from an interrupted request, is ignored; a denial shows a
        // toast and closes the screen.
        if (requestCode == PermissaoController.REQUEST_ACCESS_LOCATION_ROTA && grantResults.length > 0) {
            if (!Permissao.ACCESS_LOCATION_ROTA().isPermissaoAceita()) {
                //não continuar
                MyToast.longoComFundoPreto("Para utilizar o módulo de Rota é preciso aceitar a permissão para acessar sua localização.", Gravity.BOTTOM);
                finish();
            } else {
                seguirOnCreate();
            }
        }
    }

    private AsyncTask<Void, Void, Boolean> ThreadCarregarRota() {
        threadCarregamentoRota = new AsyncTask<Void, Void, Boolean>() {
            private String descricao;
            private String codCidade;
            private String bairro;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The filter extras are read on the main thread before doInBackground uses them.
                descricao = getIntent().getStringExtra("descricao");
                codCidade = getIntent().getStringExtra("codCidade");
                bairro = getIntent().getStringExtra("bairro");
            }

            @Override
            protected Boolean doInBackground(Void... p_void) {
                try {
                    BuscaObjetoRotaClientes(descricao, codCidade, bairro);
                    // After several clients, rota holds only the last segment, so the camera fits
                    // that segment; the single-client path does not set rota here, and AjustaZoom
                    // returns early while it is null.
                    AjustaZoom(rota);
                } catch (Exception e) {
                    /* Em caso de algum erro a tarefa assincrona deve ser cancelada e
                        a exceção exibida.
                     */
                    progressMessage.dismiss();
                    // Cancelling from inside doInBackground means onPostExecute is skipped, so
                    // neither the dismissal nor the problem-client dialog runs after an error.
                    threadCarregamentoRota.cancel(true);
                    MetodosBaseActivity.ExibirRunableException(actMapaRotaClientes.this, e, handler);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                //Fechar progress após término.
                if (!actMapaRotaClientes.this.isFinishing())
                    progressMessage.dismiss();

                // With 3 unresolved clients, the message reports the count 3 and asks whether to
                // list them; "listar" opens the list screen.
                if (clientesComProblema.size() > 0) {
                    String msg = String.format("%s\n%s",
                            RString.obter(R.string.falha_carregar_x_clientes_na_rota_google_maps_nao_encontrou_coordenadas, clientesComProblema.size()),
                            RString.obter(R.string.deseja_listar_os_clientes));

                    Util.ShowDialog(
                            actMapaRotaClientes.this,
                            btnListarClientesComProblemas,
                            RString.obter(R.string.listar_clientes),
                            btnNao,
                            RString.obter(R.string.fechar),
                            RString.obter(R.string.falha_montar_visualizacao_rota),
                            msg);
                }
            }
        };

        return threadCarregamentoRota;
    }

    private void BuscaObjetoRotaClientes(String descricao, String codCidade, String bairro) throws Exception {
        // Without an "objrota" extra nothing is loaded, and the dialog stays until the task ends.
        Rota rota = (Rota) getIntent().getExtras().get("objrota");
        if (rota != null) {
            boolean exibirTodosClientesAtivo = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirTodosClientesRota);
            List<RotaClientes> rotaClientes = RotaClientesDAO.getInstance().ListarClientesRota(descricao, rota.getUniqueId(), ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota(), exibirTodosClientesAtivo, exibirTodosClientesAtivo, "", codCidade, bairro);

            // More than one client builds the full route. One client or none takes the
            // single-point path, where a null pontoUnico leads to a route task that draws nothing.
            if (rotaClientes.size() > 1)
                MontarRotaVendedor(rotaClientes); //Para múltiplos clientes
            else {
                // Posted because it changes btnComoChegar, which only the main thread may touch.
                handler.post(() -> {
                    try {
                        pontoUnico = ObterPosicaoCliente(rotaClientes, 0);

                        btnComoChegar.setVisibility(View.VISIBLE);
                        // Calls onClick, which goes to ComoChegar and its own progress dialog and
                        // location capture.
                        btnComoChegar.performClick();
                    } catch (IllegalStateException e) {
                        MetodosBaseActivity.ExibeMensagemAlert(actMapaRotaClientes.this
                                , RString.obter(R.string.PROBLEMA_GERAR_ROTA_TAMANHO_EXEDEU_LIMITE));
                    } catch (ETryedException e) {
                        //Apenas trata erros de irregularidades negociais para usuário
                        MetodosBaseActivity.ExibeExceptionAlert(actMapaRotaClientes.this, e);
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeExceptionAlert(actMapaRotaClientes.this, e);
                    }
                });
            }
        }
    }


    /**
     * Returns the first client at or after posicao with a valid position, adds its marker and
     * moves the cursor past it. Invalid clients go to clientesComProblema. Example: client 0
     * invalid and client 1 valid, called with 0: the cursor becomes 1, the recursion places client
     * 1, the cursor becomes 2 and client 1's position is returned. Past the end it returns null.
     * Errors from ObtemLatLngCliente propagate and stop the load.
     */
    protected LatLng ObterPosicaoCliente(List<RotaClientes> clientes, int posicao) throws Exception {
        if (posicao < clientes.size()) {
            Integer posicaoCliente = clientes.get(posicao).getPosicao();
            Cliente cliente = clientes.get(posicao).getCliente();

            LatLng posicaoGeografica = ObtemLatLngCliente(cliente);
            if (Util.isLatLngValida(posicaoGeografica)) {
                add(cliente, posicaoGeografica, posicaoCliente);
                posicaoClienteList += 1;
                return posicaoGeografica;
            } else {
                clientesComProblema.add(cliente);
                // The recursion continues from the shared cursor, so callers pass posicao equal to
                // posicaoClienteList.
                return ObterPosicaoCliente(clientes, ++posicaoClienteList);
            }
        } else {
            return null;
        }
    }

    /**
     * The first pass takes two valid clients as origin and destination; each later pass reuses the
     * last destination as origin. With valid clients A, B, C, it draws A to B, then B to C, and
     * ends with the cursor at 3. When no valid client remains, the camera moves to the last one
     * found and the loop ends, because the cursor has reached the end.
     */
    private void MontarRotaVendedor(List<RotaClientes> rotaClientes) throws Exception {
        LatLng posicaoCliente = null;
        LatLng posicaoClienteAnterior = null;

        while (posicaoClienteList < rotaClientes.size()) {

            if(posicaoClienteAnterior == null) {
                posicaoClienteAnterior = ObterPosicaoCliente(rotaClientes, posicaoClienteList);
            }
            posicaoCliente = ObterPosicaoCliente(rotaClientes, posicaoClienteList);

            if (posicaoCliente == null) {
                if (posicaoClienteAnterior != null) {
                    MoverCameraPara(posicaoClienteAnterior, null);
                }
            } else {
                // One Directions request per consecutive pair, made on the background thread.
                rota = directions(posicaoClienteAnterior, posicaoCliente);
                List<LatLng> pontos = rota.getPoints();

                if (pontos != null && pontos.size() > 0) {
                    final PolylineOptions rectLine = new PolylineOptions().color(Color.parseColor("#1E90FF"));

                    for (LatLng ponto : pontos) {
                        rectLine.add(ponto);
                    }

                    // Posted to the main thread; if the polyline fails, the loading task is
                    // cancelled as well.
                    handler.post(() -> {
                        try {
                            googleMaps.addPolyline(rectLine);
                        } catch (Exception e) {
                            progressMessage.dismiss();
                            threadCarregamentoRota.cancel(true);

                            MetodosBaseActivity.ExibeExceptionAlert(actMapaRotaClientes.this, e);
                        }
                    });
                }
            }

            posicaoClienteAnterior = posicaoCliente;
        }

    }

    /**
     * Reached either at once or after the permission is granted, so loading never starts before
     * the map request.
     */
    private void seguirOnCreate() {
        MapearCampos();
        IniciarCarregamentoRota();
    }

    public void IniciarCarregamentoRota() {
        // The task's onPostExecute dismisses this dialog unless the activity is finishing.
        progressMessage = ProgressMessage("Renderizando Mapa, aguarde...");
        progressMessage.show();
        ThreadCarregarRota().execute(null, null, null);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // Route mode shows the button only in the single-client path; because onResume calls this
        // method, the button is hidden again on every resume.
        btnComoChegar.setVisibility(View.GONE);
    }
}
