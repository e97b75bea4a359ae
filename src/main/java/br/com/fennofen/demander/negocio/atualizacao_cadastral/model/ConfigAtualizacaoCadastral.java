/*
 * Holds the Realm-stored settings for the registration update module and turns them into decisions
 * and messages. criarByTokenizer builds a fresh instance from an imported token line, reading the
 * tokens in a fixed order, and gives it a generated uid as primary key. The public getters and
 * setters go through the realm$ accessors, so that a Realm-managed proxy can supply stored values
 * in place of the plain fields. obterMensagemPreCompleta and obterMensagemPosCompleta fall back to
 * string resources when the configured text is empty. isModuloConfigurado decides from the module
 * status and the test deadline whether the module is active.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.util.Data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.StringTokenizer;

/**
 * Implements the import contract for its own type: the instance serves as a factory for parsed
 * records and as the source of the delete/update key.
 */
public class ConfigAtualizacaoCadastral extends RealmObject implements iImportacaoRealm<ConfigAtualizacaoCadastral>,
		br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxyInterface {

	/**
	 * Filled with Util.gerarUId() on each import, so it is not stable across imports;
	 * colunaDeleteUpdate names idConfigAtualizacaoCadastral, not this field, as the record key.
	 */
	@PrimaryKey
	private String uid;
	private int idConfigAtualizacaoCadastral;
	/**
	 * Read only by isModuloConfigurado; any code other than 10, 20, 40 and 99 makes the module
	 * count as configured.
	 */
	private int codStatusModulo;
	/**
	 * While the status is 10 or 20, a null value here makes isModuloConfigurado return false.
	 */
	private Date dataLimiteTestes;
	private int intervaloAtualizacao;

	/**
	 * These three codes are taken as imported and are not checked against each other or against
	 * other status constants.
	 */
	private int codStatusAguardando;
	private int codStatusAtualizacaoAprovada;
	private int codStatusAtualizacaoRejeitada;
	private boolean exigeAprovacao;

	private String mensagemPreAtualizacao;
	private String mensagemPosAtualizacao;

	/**
	 * A plain new instance is not a proxy and skips the injection; only Realm-created proxies get
	 * their object context attached here.
	 */
	public ConfigAtualizacaoCadastral() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	// -- ----  ------ --- ---  ----------- Métodos públicos  ------------ ---- ---- ---- ---- --- ----- ---- ---

	public String getUid() {
		// Reads through realmGet$ rather than the field, so a managed proxy answers from the
		// database while an unmanaged object answers from the field.
		return realmGet$uid();
	}

	public void setUid(String uid) {
		realmSet$uid(uid);
	}

	public int getIdConfigAtualizacaoCadastral() {
		return realmGet$idConfigAtualizacaoCadastral();
	}

	public void setIdConfigAtualizacaoCadastral(int idConfigAtualizacaoCadastral) {
		realmSet$idConfigAtualizacaoCadastral(idConfigAtualizacaoCadastral);
	}

	public int getCodStatusModulo() {
		return realmGet$codStatusModulo();
	}

	public void setCodStatusModulo(int codStatusModulo) {
		realmSet$codStatusModulo(codStatusModulo);
	}

	public Date getDataLimiteTestes() {
		return realmGet$dataLimiteTestes();
	}

	public void setDataLimiteTestes(Date dataLimiteTestes) {
		realmSet$dataLimiteTestes(dataLimiteTestes);
	}

	public int getIntervaloAtualizacao() {
		return realmGet$intervaloAtualizacao();
	}

	public void setIntervaloAtualizacao(int intervaloAtualizacao) {
		realmSet$intervaloAtualizacao(intervaloAtualizacao);
	}

	public int getCodStatusAguardando() {
		return realmGet$codStatusAguardando();
	}

	public void setCodStatusAguardando(int codStatusAguardando) {
		realmSet$codStatusAguardando(codStatusAguardando);
	}

	public int getCodStatusAtualizacaoAprovada() {
		return realmGet$codStatusAtualizacaoAprovada();
	}

	public void setCodStatusAtualizacaoAprovada(int codStatusAtualizacaoAprovada) {
		realmSet$codStatusAtualizacaoAprovada(codStatusAtualizacaoAprovada);
	}

	public int getCodStatusAtualizacaoRejeitada() {
		return realmGet$codStatusAtualizacaoRejeitada();
	}

	public void setCodStatusAtualizacaoRejeitada(int codStatusAtualizacaoRejeitada) {
		realmSet$codStatusAtualizacaoRejeitada(codStatusAtualizacaoRejeitada);
	}

	public boolean isExigeAprovacao() {
		return realmGet$exigeAprovacao();
	}

	public void setExigeAprovacao(boolean exigeAprovacao) {
		realmSet$exigeAprovacao(exigeAprovacao);
	}

	public String getMensagemPreAtualizacao() {
		return realmGet$mensagemPreAtualizacao();
	}

	public void setMensagemPreAtualizacao(String mensagemPreAtualizacao) {
		realmSet$mensagemPreAtualizacao(mensagemPreAtualizacao);
	}

	public String getMensagemPosAtualizacao() {
		return realmGet$mensagemPosAtualizacao();
	}

	public void setMensagemPosAtualizacao(String mensagemPosAtualizacao) {
		realmSet$mensagemPosAtualizacao(mensagemPosAtualizacao);
	}

	public String obterMensagemPreCompleta() {
		String mensagemPreAtualizacao = getMensagemPreAtualizacao();
		String retorno;

		// When Util.isNotEmpty rejects the configured text, the localized default asking for the
		// client's update is used instead.
		if (Util.isNotEmpty(mensagemPreAtualizacao)) {
			retorno = getMensagemPreAtualizacao();
		} else {
			retorno = RString.obter(R.string.necessario_realizar_a_atualizacao_cadastral_deste_cliente);
		}

		return retorno;
	}

	public String obterMensagemPosCompleta() {
		String mensagemPosAtualizacao = getMensagemPosAtualizacao();
		String retorno;

		// Configured text always wins; only when it is empty does exigeAprovacao choose the
		// default.
		if (Util.isNotEmpty(mensagemPosAtualizacao)) {
			retorno = getMensagemPosAtualizacao();
		} else {
			// Example: an empty post message with exigeAprovacao true gives the approval-needed
			// resource; with false it gives the reminder to review all client data.
			if (isExigeAprovacao()) {
				retorno = RString.obter(R.string.atualizacao_cadastrada_precisa_de_aprovacao);
			} else {
				retorno = RString.obter(R.string.garanta_que_todas_as_informaces_do_cliente_foram_revisadas_e_atualizadas);
			}
		}

		return retorno;
	}

	/**
	 * Example: status 40 gives false; status 30 gives true; status 10 with a null deadline gives
	 * false; status 20 with yesterday as the deadline gives false.
	 */
	public boolean isModuloConfigurado() {
		// Status 40 e 99 desativam o módulo; 10 e 20 só valem até a data limite de testes
		boolean isBloqueado = getCodStatusModulo() == 40 || getCodStatusModulo() == 99;
		if (isBloqueado) return false;
		boolean isTestando = getCodStatusModulo() == 10 || getCodStatusModulo() == 20;
		if (!isTestando) return true;
		if (getDataLimiteTestes() == null) return false;
		// Date.after is strict, so a deadline equal to Data.Hoje() still counts as active.
		boolean isVencido = Data.Hoje().after(getDataLimiteTestes());
		return !isVencido;
	}

	// -- ----  ------ --- ---  ----------- Métodos da interface de importação  ------------ ---- ---- ---- ---- --- ----- ---- ---

	@Override
	public ConfigAtualizacaoCadastral criarByTokenizer(StringTokenizer stk) {
		// The token order is id, module status, test deadline, one skipped token, interval,
		// exigeAprovacao, then the waiting, approved and rejected codes, then the pre and post
		// messages: eleven tokens in all. exigeAprovacao is read before the three codes, which
		// differs from the order the fields are declared in.
		int id = MStringTokenizer.converterParaInt(stk);

		// Builds a new object instead of filling this one, so the receiver's own fields are never
		// changed by parsing.
		ConfigAtualizacaoCadastral configAtualizacaoCadastral = new ConfigAtualizacaoCadastral();
		configAtualizacaoCadastral.setUid(Util.gerarUId());
		configAtualizacaoCadastral.setIdConfigAtualizacaoCadastral(id);
		configAtualizacaoCadastral.setCodStatusModulo(MStringTokenizer.converterParaInt(stk));
		configAtualizacaoCadastral.setDataLimiteTestes(MStringTokenizer.converterParaData(stk));
		// Consumes a token whose value is discarded. Removing this call would shift every later
		// field by one position.
		MStringTokenizer.pular(stk);
		configAtualizacaoCadastral.setIntervaloAtualizacao(MStringTokenizer.converterParaInt(stk));
		configAtualizacaoCadastral.setExigeAprovacao(MStringTokenizer.converterParaBoolean(stk));
		configAtualizacaoCadastral.setCodStatusAguardando(MStringTokenizer.converterParaInt(stk));
		configAtualizacaoCadastral.setCodStatusAtualizacaoAprovada(MStringTokenizer.converterParaInt(stk));
		configAtualizacaoCadastral.setCodStatusAtualizacaoRejeitada(MStringTokenizer.converterParaInt(stk));
		configAtualizacaoCadastral.setMensagemPreAtualizacao(MStringTokenizer.converterParaString(stk));
		configAtualizacaoCadastral.setMensagemPosAtualizacao(MStringTokenizer.converterParaString(stk));

		return configAtualizacaoCadastral;
	}

	@Override
	public String colunaDeleteUpdate() {
		// Paired with valorDeleteUpdate: this gives the field name and that gives the value to
		// match on.
		return "idConfigAtualizacaoCadastral";
	}

	@Override
	public String valorDeleteUpdate(ConfigAtualizacaoCadastral configAtualizacaoCadastral) {
		// The int id is given as a decimal string; for example, 7 becomes "7".
		return String.valueOf(configAtualizacaoCadastral.getIdConfigAtualizacaoCadastral());
	}

	// -- ----  ------ --- ---  ----------- Acessores do Realm  ------------ ---- ---- ---- ---- --- ----- ---- ---

	@Override
	public int realmGet$codStatusAguardando() {
		// Plain field access. These realm$ bodies are what unmanaged instances use, and a managed
		// proxy supplies its own.
		return codStatusAguardando;
	}

	@Override
	public int realmGet$codStatusAtualizacaoAprovada() {
		return codStatusAtualizacaoAprovada;
	}

	@Override
	public int realmGet$codStatusAtualizacaoRejeitada() {
		return codStatusAtualizacaoRejeitada;
	}

	@Override
	public int realmGet$codStatusModulo() {
		return codStatusModulo;
	}

	@Override
	public Date realmGet$dataLimiteTestes() {
		return dataLimiteTestes;
	}

	@Override
	public boolean realmGet$exigeAprovacao() {
		return exigeAprovacao;
	}

	@Override
	public int realmGet$idConfigAtualizacaoCadastral() {
		return idConfigAtualizacaoCadastral;
	}

	@Override
	public int realmGet$intervaloAtualizacao() {
		return intervaloAtualizacao;
	}

	@Override
	public String realmGet$mensagemPosAtualizacao() {
		return mensagemPosAtualizacao;
	}

	@Override
	public String realmGet$mensagemPreAtualizacao() {
		return mensagemPreAtualizacao;
	}

	@Override
	public String realmGet$uid() {
		return uid;
	}

	@Override
	public void realmSet$codStatusAguardando(int codStatusAguardando) {
		// The setters here only assign the field. Persisting to the database happens only through
		// a managed proxy inside Realm's own write handling.
		this.codStatusAguardando = codStatusAguardando;
	}

	@Override
	public void realmSet$codStatusAtualizacaoAprovada(int codStatusAtualizacaoAprovada) {
		this.codStatusAtualizacaoAprovada = codStatusAtualizacaoAprovada;
	}

	@Override
	public void realmSet$codStatusAtualizacaoRejeitada(int codStatusAtualizacaoRejeitada) {
		this.codStatusAtualizacaoRejeitada = codStatusAtualizacaoRejeitada;
	}

	@Override
	public void realmSet$codStatusModulo(int codStatusModulo) {
		this.codStatusModulo = codStatusModulo;
	}

	@Override
	public void realmSet$dataLimiteTestes(Date dataLimiteTestes) {
		this.dataLimiteTestes = dataLimiteTestes;
	}

	@Override
	public void realmSet$exigeAprovacao(boolean exigeAprovacao) {
		this.exigeAprovacao = exigeAprovacao;
	}

	@Override
	public void realmSet$idConfigAtualizacaoCadastral(int idConfigAtualizacaoCadastral) {
		this.idConfigAtualizacaoCadastral = idConfigAtualizacaoCadastral;
	}

	@Override
	public void realmSet$intervaloAtualizacao(int intervaloAtualizacao) {
		this.intervaloAtualizacao = intervaloAtualizacao;
	}

	@Override
	public void realmSet$mensagemPosAtualizacao(String mensagemPosAtualizacao) {
		this.mensagemPosAtualizacao = mensagemPosAtualizacao;
	}

	@Override
	public void realmSet$mensagemPreAtualizacao(String mensagemPreAtualizacao) {
		this.mensagemPreAtualizacao = mensagemPreAtualizacao;
	}

	@Override
	public void realmSet$uid(String uid) {
		this.uid = uid;
	}
}
