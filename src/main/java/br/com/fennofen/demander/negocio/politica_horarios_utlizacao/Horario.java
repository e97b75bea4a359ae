package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

/**
 * An allowed interval of a Definido day, both ends as "HH:mm" texts.
 */
public class Horario {
    private String horaInicio;
    private String horaFim;

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFim() {
        return horaFim;
    }

    public void setHoraFim(String horaFim) {
        this.horaFim = horaFim;
    }
}
