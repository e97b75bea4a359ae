/*
 * Describes one selectable period for a target perspective, with start and end dates and a
 * perspective code, and orders lists of these options for display. aplicaBuscaMesAtual splits a
 * list into options ending in the current month (or, on the first day of a month, in the previous
 * month) and the rest. It passes the first group to avaliaTendenciasNoMes, which moves options
 * whose day range covers today to the front. The related MetaPerspectiva is fetched by code
 * through MetaPerspectivaDAO and cached in a field.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OpcoesMetaPerspectiva extends br.com.fennofen.framework.model.IdObject {

  private static final long serialVersionUID = 1L;
  public int idPerspectiva;
  public String descricao;
  public Date dataInicio;
  public Date dataFim;
  public String codPerspectiva;
  public MetaPerspectiva metaPerspectiva;
  public List<OpcoesMetaPerspectiva> listaMetaPerspectiva;
  /**
   * Set to true by the constructor; nothing else in this class reads or changes it.
   */
  public boolean loadedMetaPerspectiva = false;

  public OpcoesMetaPerspectiva() {
    metaPerspectiva = MetaPerspectivaDAO.getInstance().FindOneByCodigo(codPerspectiva);
    this.loadedMetaPerspectiva = true;
  }

  /**
   * Returns null, not an empty list, when listOpcoes is empty. Otherwise the options ending in the
   * current month come first, in the order avaliaTendenciasNoMes returns them, followed by all
   * other options in their input order.
   */
  public static List<OpcoesMetaPerspectiva> aplicaBuscaMesAtual(List<OpcoesMetaPerspectiva> listOpcoes) {
    if (listOpcoes.isEmpty()) return  null;
    List<OpcoesMetaPerspectiva> listaMenorOuIgualMesAtual = new ArrayList<>();
    List<OpcoesMetaPerspectiva> listaMaiorMesAtual = new ArrayList<>();
    boolean flagInicioMes = Data.isPrimeiroDiaDoMes(Data.Hoje());
    // The start of the year is checked only on the first day of a month, and only when that month
    // is January, since getMonth is zero based.
    boolean flagInicioAno = flagInicioMes ? Data.Hoje().getMonth() == 0: false;

    for (OpcoesMetaPerspectiva mp : listOpcoes) {
      // On the first of January the previous month is December of the year before, which the
      // month-minus-one test below would look for as month -1 and never match.
      if (flagInicioAno && mp.getDataFim().getYear() == Data.Hoje().getYear() - 1 && mp.getDataFim().getMonth() == 11) {
        listaMenorOuIgualMesAtual.add(mp);
      } else if (flagInicioMes && mp.getDataFim().getYear() == Data.Hoje().getYear() && mp.getDataFim().getMonth() == Data.Hoje().getMonth() - 1) {
        listaMenorOuIgualMesAtual.add(mp);
      } else if (mp.getDataFim().getYear() == Data.Hoje().getYear() && mp.getDataFim().getMonth() == Data.Hoje().getMonth()) {
        listaMenorOuIgualMesAtual.add(mp);
      } else {
        listaMaiorMesAtual.add(mp);
      }
    }

    List<OpcoesMetaPerspectiva> listaFinal = avaliaTendenciasNoMes(listaMenorOuIgualMesAtual);
    for (OpcoesMetaPerspectiva mp : listaMaiorMesAtual) {
      listaFinal.add(mp);
    }

    return  listaFinal;
  }

  /**
   * Compares only the day of the month, with one day of slack on each side, and ignores months and
   * years. Example: today is the 15th; an option from the 1st to the 31st stays in front, while
   * one starting on the 20th moves back because 15 < 20 - 1. Input order is kept within each
   * group, and an empty list is returned unchanged.
   */
  public static List<OpcoesMetaPerspectiva> avaliaTendenciasNoMes(List<OpcoesMetaPerspectiva> listOpcoes) {
    if (listOpcoes.size() ==  0) return listOpcoes;

    Calendar calendarioHoje;
    Calendar calendarioInicioLocal;
    Calendar calendarioFinalLocal;

    List<OpcoesMetaPerspectiva> listaDentroDatas = new ArrayList<>();
    List<OpcoesMetaPerspectiva> listaRemocao = new ArrayList<>();

    calendarioHoje = Calendar.getInstance();
    calendarioHoje.setTime(Data.Hoje());
    calendarioInicioLocal = Calendar.getInstance();
    calendarioFinalLocal = Calendar.getInstance();

    for (OpcoesMetaPerspectiva mp : listOpcoes) {
      calendarioInicioLocal.setTime(mp.getDataInicio());
      calendarioFinalLocal.setTime(mp.getDataFim());

      boolean dentroPeriodo = true;
      if (calendarioHoje.get(Calendar.DAY_OF_MONTH) < calendarioInicioLocal.get(Calendar.DAY_OF_MONTH) - 1) {
        dentroPeriodo = false;
      } else if (calendarioHoje.get(Calendar.DAY_OF_MONTH) > calendarioFinalLocal.get(Calendar.DAY_OF_MONTH) + 1) {
        dentroPeriodo = false;
      }

      if (dentroPeriodo) {
        listaDentroDatas.add(mp);
      } else {
        listaRemocao.add(mp);
      }
    }

    // Opcoes dentro do periodo primeiro, as demais no final
    for (OpcoesMetaPerspectiva mp : listaRemocao) {
      listaDentroDatas.add(mp);
    }

    return listaDentroDatas;
  }

  public List<OpcoesMetaPerspectiva> getListaMetaPerspectiva() {
    return  listaMetaPerspectiva;
  }

  /**
   * Loads the perspective by code on first use and keeps it, so a later change to codPerspectiva
   * does not reload a perspective that is already cached.
   */
  public MetaPerspectiva getMetaPerspectiva() {
    if (metaPerspectiva == null) metaPerspectiva = MetaPerspectivaDAO.getInstance().FindOneByCodigo(codPerspectiva);
    return metaPerspectiva;
  }

  public int getIdPerspectiva() {
    return idPerspectiva;
  }

  public void setIdPerspectiva(int idPerspectiva) {
    this.idPerspectiva = idPerspectiva;
  }

  private String getDescricao() {

    return descricao;
  }

  /**
   * A range inside one month gives the month name and year, such as "MARÇO/" followed by the year.
   * A range that Data.isAnoCompleto accepts gives the upper-cased ano resource, a dash and the
   * start year. Any other range gives both dates joined by the ate resource.
   */
  public String getDescricaoExibicaoSpinner() {

    String p = "";
    if (Data.saoDatasInicioEFimDoMesmoMesEAno(getDataInicio(), getDataFim())) {
      p = obterNomeMes(getDataInicio());
    }

    // Periodo de ano completo: exibe o ano
    else if (Data.isAnoCompleto(getDataInicio(), getDataFim())) {
      Calendar cal  = Calendar.getInstance();
      cal.setTime(getDataInicio());
      p = String.format("%s - %s", RString.obterToUpper(R.string.ano), cal.get(Calendar.YEAR));
    } else {
      p += Data.DateToStr(getDataInicio());
      p += String.format(" %s ", RString.obter(R.string.ate));
      p += Data.DateToStr(getDataFim());
    }

    return String.format("%s", p);
  }

  /**
   * Indexed by Date.getMonth, which is zero based, so index 0 is JANEIRO.
   */
  private String obterNomeMes(Date data) {
    String[] nomesMeses =
        new String[]{"JANEIRO", "FEVEREIRO", "MARÇO", "ABRIL", "MAIO", "JUNHO", "JULHO",
            "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO"};

    return nomesMeses[data.getMonth()] + "/" + Data.FormatDate("yyyy", data);
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public Date getDataInicio() {
    return dataInicio;
  }

  public void setDataInicio(Date dataInicio) {
    this.dataInicio = dataInicio;
  }

  public Date getDataFim() {
    return dataFim;
  }

  public void setDataFim(Date dataFim) {
    this.dataFim = dataFim;
  }

  public String getCodPerspectiva() {
    return codPerspectiva;
  }

  public void setCodPerspectiva(String codPerspectiva) {
    this.codPerspectiva = codPerspectiva;
  }
}
