/*
 * Checks the logged-in seller's usage policy before an order operation and throws
 * EBloqueadoPoliticaDeUtilizacao when the operation is blocked. executar parses the policy JSON
 * into a PoliticaUtilizacao and returns at once when there is no policy or the operation is not
 * listed. Otherwise it checks the server block flag before the current weekday's rules, so a
 * server block is reported even on an open day. Weekdays are tied together by the Calendar index 1
 * to 7, which keys both the JSON day names and the display titles.
 */
package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValidacaoPoliticaUtilizacao {
    public void executar(BloqueioOperacao operacao) throws Exception {
        PoliticaUtilizacao politicaUtilizacao = obter();

        // No stored policy means nothing is blocked.
        if (politicaUtilizacao == null) return;

        if (!politicaUtilizacao.getOperacoesBloqueadas().contains(operacao))
            return;

        verificarBlqoueioNoServidor(politicaUtilizacao, operacao);
        verificarHorarioBloqueado(politicaUtilizacao, operacao);
    }

    private void verificarBlqoueioNoServidor(PoliticaUtilizacao politicaUtilizacao, BloqueioOperacao operacao) throws Exception {
        if (politicaUtilizacao.getBloqueadoWs())
            throw new EBloqueadoPoliticaDeUtilizacao("Horário bloqueado no servidor.\n", politicaUtilizacao.getMensagemBloqueio(), operacao);
    }

    public void verificarHorarioBloqueado(PoliticaUtilizacao politicaUtilizacao, BloqueioOperacao bloqueioOperacao) throws Exception {
        int diaSemana = indexDiaDaSemana();
        DiaDaSemana diaBloqueado = politicaUtilizacao.obterDiaDaSemanaPorDescricao(obterMapDiasDaSemana().get(diaSemana));

        // A day name absent from the list passes; obter adds all seven days, so this only happens
        // for a policy built elsewhere.
        if (diaBloqueado == null) return;

        String tituloDia = obterTextoDiaDaSemana(diaSemana);

        // Bloqueado rejects the whole day; Definido limits it to the listed intervals; any other
        // status leaves the day open.
        if (diaBloqueado.getStatus() == DiaDaSemana.Status.Bloqueado) {
            throw new EBloqueadoPoliticaDeUtilizacao(String.format("%s está bloqueado.\n", tituloDia), politicaUtilizacao.getMensagemBloqueio(), bloqueioOperacao);

        } else if (diaBloqueado.getStatus() == DiaDaSemana.Status.Definido) {
            // Time.valueOf accepts only hh:mm:ss text, so ":00" seconds are appended.
            String agora = Data.TimeToStr(Data.Agora()) + ":00";
            Time tempoAgora = Time.valueOf(Data.TimeToStr(Data.Agora()) + ":00");

            String erro;

            // The header is plural for more than one interval and singular otherwise, including
            // for an empty list, which allows no time at all.
            if (diaBloqueado.getHorarios().size() > 1)
                erro = String.format("Seu horário %s não está dentro de nenhum dos intervalos liberados para o dia de hoje %s:\n\n", agora, tituloDia);
            else
                erro = String.format("Seu horário %s não está dentro do intervalos liberado para o dia de hoje %s:\n\n", agora, tituloDia);

            for (Horario h : diaBloqueado.getHorarios()) {

                String strTempoInicio = h.getHoraInicio() + ":00";
                String strTempoFim = h.getHoraFim() + ":00";

                Time tempoInicio = Time.valueOf(strTempoInicio);
                Time tempoFim = Time.valueOf(strTempoFim);

                // Both bounds are exclusive: with 08:00-12:00 and 13:00-18:00, 12:30 matches
                // neither, and exactly 08:00 also fails, so the message lists "08:00:00 às
                // 12:00:00" and "13:00:00 às 18:00:00". The first matching interval returns at
                // once.
                if (tempoAgora.before(tempoFim) && tempoAgora.after(tempoInicio))
                    return;
                else
                    erro += String.format("%s às %s\n", tempoInicio, tempoFim);
            }

            throw new EBloqueadoPoliticaDeUtilizacao(erro, politicaUtilizacao.getMensagemBloqueio(), bloqueioOperacao);
        }
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the keys of
     * obterMapDiasDaSemana and obterTextoDiaDaSemana.
     */
    public int indexDiaDaSemana() {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(Data.Hoje());
        return calendario.get(Calendar.DAY_OF_WEEK);
    }

    private PoliticaUtilizacao obter() throws Exception {
        String jsonPolitica = Util.getVendedorLogado().getJsonPoliticaUtilizacao();

        if (jsonPolitica == null || jsonPolitica.isEmpty()) return null;
        PoliticaUtilizacao p = new PoliticaUtilizacao();

        JSONObject json = new JSONObject(jsonPolitica);

        // Missing keys make org.json throw JSONException, so bloqueado, mensagemBloqueio,
        // operacoesBloqueadas and jsonConfiguracao are all required.
        p.setBloqueadoWs(json.getBoolean("bloqueado"));
        String mensagemBloqueio = json.getString("mensagemBloqueio");
        // An empty message or the literal text null falls back to the default company-policy
        // message.
        p.setMensagemBloqueio(mensagemBloqueio.isEmpty() || mensagemBloqueio.equals("null") ? "Bloqueado pela política de utilização da empresa" : mensagemBloqueio);

        List<BloqueioOperacao> operacoesBloqueadas = new ArrayList<>();
        JSONArray jsonOperacoesBloqueadas = json.getJSONArray("operacoesBloqueadas");
        for (int i = 0; i < jsonOperacoesBloqueadas.length(); i++)
            operacoesBloqueadas.add(BloqueioOperacao.obter(jsonOperacoesBloqueadas.getString(i)));

        p.setOperacoesBloqueadas(operacoesBloqueadas);

        JSONObject jsonConfiguracao = json.getJSONObject("jsonConfiguracao");
        JSONObject jsonHorarioSincronizaacao = jsonConfiguracao.getJSONObject("horariosDeSincronizacao");

        List<DiaDaSemana> diaDaSemanaList = new ArrayList<>();
        // Each of the seven day names must exist under horariosDeSincronizacao or getJSONObject
        // throws; HashMap order does not matter, since days are later found by name.
        for (Map.Entry<Integer, String> diaSemana : obterMapDiasDaSemana().entrySet()) {
            JSONObject jsonSemana = jsonHorarioSincronizaacao.getJSONObject(diaSemana.getValue());
            DiaDaSemana d = new DiaDaSemana();
            List<Horario> lstHorarios = new ArrayList<>();
            d.setDiaDaSemana(diaSemana.getValue());
            d.setStatus(DiaDaSemana.Status.obter(jsonSemana.getString("opcao")));

            // Intervals are read only for Definido days; other days get an empty list.
            if (d.getStatus() == DiaDaSemana.Status.Definido) {
                JSONArray jsonArray = jsonSemana.getJSONArray("horarios");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Horario h = new Horario();
                    h.setHoraInicio(jsonArray.getJSONObject(i).getString("horaInicio"));
                    h.setHoraFim(jsonArray.getJSONObject(i).getString("horaFim"));
                    lstHorarios.add(h);
                }
                d.setHorarios(lstHorarios);
            } else
                d.setHorarios(new ArrayList<Horario>());

            diaDaSemanaList.add(d);
        }

        p.setDiasBloqueio(diaDaSemanaList);

        return p;

    }

    /**
     * Keys follow Calendar.DAY_OF_WEEK; values are the JSON keys and DiaDaSemana names.
     */
    private HashMap<Integer, String> obterMapDiasDaSemana() {
        HashMap<Integer, String> diasDaSemana = new HashMap<>();
        diasDaSemana.put(1, "domingo");
        diasDaSemana.put(2, "segunda");
        diasDaSemana.put(3, "terca");
        diasDaSemana.put(4, "quarta");
        diasDaSemana.put(5, "quinta");
        diasDaSemana.put(6, "sexta");
        diasDaSemana.put(7, "sabado");
        return diasDaSemana;
    }

    private String obterTextoDiaDaSemana(int diaDaSemana) {

        switch (diaDaSemana) {
            case 1:
                return "Domingo";
            case 2:
                return "Segunda-feira";
            case 3:
                return "Terça-feira";
            case 4:
                return "Quarta-feira";
            case 5:
                return "Quinta-feira";
            case 6:
                return "Sexta-feira";
            case 7:
                return "Sábado";
        }
        // Any index outside 1 to 7 gives an empty title.
        return "";
    }
}
