package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

import java.util.List;

/**
 * The usage policy of one weekday: blocked all day, allowed only inside the listed intervals
 * (Definido), or free.
 */
public class DiaDaSemana {

    public enum Status {
        Bloqueado,
        Definido,
        Liberado;

        /**
         * Maps the policy's "opcao" text, ignoring case ("bloqueado", "definido"); any other
         * option leaves the day free.
         */
        public static Status obter(String opcao) {
            if (Bloqueado.name().equalsIgnoreCase(opcao)) return Bloqueado;
            if (Definido.name().equalsIgnoreCase(opcao)) return Definido;
            return Liberado;
        }
    }

    /**
     * Lowercase key of the day, "domingo" to "sabado"; PoliticaUtilizacao matches it directly.
     */
    String diaDaSemana;

    private Status status;

    private List<Horario> horarios;

    public void setDiaDaSemana(String diaDaSemana) {
        this.diaDaSemana = diaDaSemana;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Horario> getHorarios() {
        return horarios;
    }

    public void setHorarios(List<Horario> horarios) {
        this.horarios = horarios;
    }
}
