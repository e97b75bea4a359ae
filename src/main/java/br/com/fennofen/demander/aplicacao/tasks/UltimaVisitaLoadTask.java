/*
 * Builds, on a background thread, a one-line text about a client's visit schedule and the days
 * since their last contact, then shows it in a TextView on the UI thread. doInBackground asks
 * ClienteDAO for the days since the last purchase and the last visit, keeps the smaller, and
 * appends text pieces to valorMensagem. onPostExecute reads that field and
 * intervaloDesdeUltimaVisita to set the text, visibility and color. The Integer result is always
 * null, so data reaches the UI step only through these two fields, which doInBackground must fill
 * first.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class UltimaVisitaLoadTask extends AsyncTask<Void, Void, Integer> {

    private Cliente cliente;
    private TextView tvIntervaloVisita;
    private Context context;

    /**
     * Starts empty so the separator and "never visited" checks below can tell whether anything was
     * appended yet.
     */
    String valorMensagem ;
    Integer intervaloDesdeUltimaVisita ;

    /**
     * Construtor para execução do task que apresenta o intervalo de visitas e a última visita do cliente
     * @param cliente cliente consultado
     * @param tvIntervaloVisita campo onde a mensagem é exibida
     * @param context contexto usado para obter as cores
     */
    public UltimaVisitaLoadTask(Cliente cliente, TextView tvIntervaloVisita, Context context) {

        this.cliente = cliente;
        this.tvIntervaloVisita = tvIntervaloVisita;
        this.valorMensagem = "";
        this.intervaloDesdeUltimaVisita = null;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {

        try {

            Integer intervaloUltimaCompra = ClienteDAO.getInstance().ObterIntervaloUltimaCompra(cliente);
            Integer intervaloUltimaVisita = ClienteDAO.getInstance().ObterIntervaloUltimaVisita(cliente.getCodigo());

            // Example: a purchase 10 days ago and a visit 3 days ago give 3. If only one is known
            // it is used as is. If neither is known the field stays null and no last-visit text is
            // added.
            if(intervaloUltimaCompra != null && intervaloUltimaVisita != null){
                //Se existe uma compra e uma visita em relação a esse cliente, considera o menor intervalo

                intervaloDesdeUltimaVisita = intervaloUltimaCompra > intervaloUltimaVisita ?
                        intervaloUltimaVisita :
                        intervaloUltimaCompra;
            }
            else if(intervaloUltimaCompra != null){
                intervaloDesdeUltimaVisita = intervaloUltimaCompra;
            }
            else if(intervaloUltimaVisita != null){
                intervaloDesdeUltimaVisita = intervaloUltimaVisita;
            }

            /**
             * Seta intervalo de visitas
             */
            if(cliente.getIntervaloVisitas() > 0) {

                valorMensagem += RString.obter(R.string.intervalo_visitas_x_dias, cliente.getIntervaloVisitas());
            }

            /**
             * Seta última visita de acordo com o intervalo desde a última visita ou a última compra
             */
            if(intervaloDesdeUltimaVisita != null) {

                // The " - " separator goes in only when the interval text already precedes it,
                // joining both pieces on one line.
                valorMensagem += (Util.isEmpty(valorMensagem) ? "" : " - ");

                String valorExibicaoIntervaloDesdeUltimaVisita;

                // 0 days shows the Hoje text, 1 shows Ontem, and any other count, such as 5, goes
                // into the x_dias format with the number.
                if(intervaloDesdeUltimaVisita == 0){

                    valorExibicaoIntervaloDesdeUltimaVisita = RString.obter(R.string.Hoje);
                }
                else {

                    if(intervaloDesdeUltimaVisita == 1){

                        valorExibicaoIntervaloDesdeUltimaVisita = RString.obter(R.string.Ontem);
                    }
                    else{

                        valorExibicaoIntervaloDesdeUltimaVisita = RString.obter(R.string.x_dias, intervaloDesdeUltimaVisita);
                    }
                }

                valorMensagem += RString.obter(R.string.ultima_visita_x, valorExibicaoIntervaloDesdeUltimaVisita);
            }

            /**
             * Seta nunca visitado se vazio
             */
            if(Util.isEmpty(valorMensagem)){

                valorMensagem = RString.obter(R.string.nunca_visitado);
            }

        } catch (Exception e){ }

        // Exceptions from the DAO or string lookups are swallowed above, so valorMensagem keeps
        // whatever was appended before the failure.
        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {

        try {

            // INVISIBLE hides the text but keeps its space in the layout.
            if(Util.isEmpty(valorMensagem)){

                tvIntervaloVisita.setVisibility(View.INVISIBLE);
            }
            else {

                tvIntervaloVisita.setText(valorMensagem);
                tvIntervaloVisita.setVisibility(View.VISIBLE);

                // With no configured interval there is no limit to compare against, so the color
                // is left as it is.
                if(cliente.getIntervaloVisitas() == 0){

                    return;
                }

                // Example: interval 7 and 9 days since the last contact turns the text dark red; 6
                // days leaves the color unchanged. The color is only ever set to red here, never
                // reset.
                if(intervaloDesdeUltimaVisita >= cliente.getIntervaloVisitas()){

                    tvIntervaloVisita.setTextColor(context.getResources().getColor(R.color.dark_red));
                }
            }

        } catch (Exception e){}

    }

}
