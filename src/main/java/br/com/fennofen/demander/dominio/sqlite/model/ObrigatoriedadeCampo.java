/*
 * Maps a screen field to how forms must treat it: required, visible but optional, hidden and
 * unused, or locked against change. Each record carries a type id from the four constants and is
 * found through ObrigatoriedadeCampoDAO, either by a key of the form screen name, dot, field name
 * or by a bare key. The static helpers turn an Activity, Fragment or class name into that key,
 * fall back to visible but optional when no record exists, and offer yes-or-no checks for hidden
 * or locked fields.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.dominio.sqlite.DAO.ObrigatoriedadeCampoDAO;

public class ObrigatoriedadeCampo extends IdObject {

  /**
   * These are the values stored in idTipoObrigatoriedade and returned by the getObrigatoriedade
   * overloads.
   */
  public static final int OBR_CAMPOS_OBRIGATORIO = 1;
  public static final int OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO = 2;
  public static final int OBR_CAMPOS_OCULTO_NAO_UTILIZADO = 3;
  public static final int OBR_CAMPOS_IMPEDIR_ALTERACAO = 4;

  private static final long serialVersionUID = 1L;

  private String idObrigatoriedadeCampo;

  private String descricaoCampo;

  private Integer idTipoObrigatoriedade;

  private String idClienteFennofen;

  public String getDescricaoCampo() {
    return descricaoCampo;
  }

  public void setDescricaoCampo(String descricaoCampo) {
    this.descricaoCampo = descricaoCampo;
  }

  public String getIdObrigatoriedadeCampo() {
    return idObrigatoriedadeCampo;
  }

  public void setIdObrigatoriedadeCampo(String idObrigatoriedadeCampo) {
    this.idObrigatoriedadeCampo = idObrigatoriedadeCampo;
  }

  public Integer getIdTipoObrigatoriedade() {
    return idTipoObrigatoriedade;
  }

  public void setIdTipoObrigatoriedade(Integer idTipoObrigatoriedade) {
    this.idTipoObrigatoriedade = idTipoObrigatoriedade;
  }

  public String getIdClienteFennofen() {
    return idClienteFennofen;
  }

  public void setIdClienteFennofen(String idClienteFennofen) {
    this.idClienteFennofen = idClienteFennofen;
  }

  /**
   * Uses the runtime class, so a subclass is looked up under its own simple name rather than its
   * parent's.
   */
  public static int getObrigatoriedade(Activity act, String nomeCampo) {
    return getObrigatoriedade(act.getClass().getName(), nomeCampo);
  }

  public static int getObrigatoriedade(Fragment frag, String nomeCampo) {
    return getObrigatoriedade(frag.getClass().getName(), nomeCampo);
  }

  /**
   * Example: nomeCompletoTela "x.y.PedidoActivity" with nomeCampo "cliente" is split on literal
   * dots, and the last segment gives the key "PedidoActivity.cliente". A name with no dots is used
   * whole. With no matching record the result is 2, visible but not required.
   */
  public static int getObrigatoriedade(String nomeCompletoTela, String nomeCampo) {
    final String sepPontosRegex = "\\.";

    String[] arrNomeTela = nomeCompletoTela.split(sepPontosRegex);

    // O ultimo item do Array e a tela
    String tela = arrNomeTela[arrNomeTela.length - 1];

    int idTipoObr = OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO;

    ObrigatoriedadeCampo obrCampo = ObrigatoriedadeCampoDAO.getInstance().FindObrigatoriedade(tela + "." + nomeCampo);

    if (obrCampo != null) {
      idTipoObr = obrCampo.getIdTipoObrigatoriedade();
    }
    return idTipoObr;
  }

  /**
   * Uses nomeCampo as the complete lookup key, with no screen prefix added.
   */
  public static int getObrigatoriedade(String nomeCampo) {
    int idTipoObr = OBR_CAMPOS_VISIVEL_NAO_OBRIGATORIO;

    ObrigatoriedadeCampo obrCampo = ObrigatoriedadeCampoDAO.getInstance().FindObrigatoriedade(nomeCampo);

    if (obrCampo != null) {
      idTipoObr = obrCampo.getIdTipoObrigatoriedade();
    }
    return idTipoObr;
  }

  public static boolean isCampoNaoUtilizado(String classe, String nomeCampo) {
    return getObrigatoriedade(classe, nomeCampo) == OBR_CAMPOS_OCULTO_NAO_UTILIZADO;
  }

  public static boolean isCampoNaoUtilizadoOrImpedirAlteracao(String classe, String nomeCampo) {
    int obrigatoriedade = getObrigatoriedade(classe, nomeCampo);
    return obrigatoriedade == OBR_CAMPOS_OCULTO_NAO_UTILIZADO || obrigatoriedade == OBR_CAMPOS_IMPEDIR_ALTERACAO;
  }
}
