/*
 * Builds or updates one Realm dynamic object per imported text line. The caller sets a table
 * identifier, the column list, a tokenizer and the raw line, then calls preencherObjeto. That
 * method may look up an existing row through obterObjetoSeExistir, then writes one token per
 * column through ManipuladorColunaRealm, optionally reshaped by the table's import behavior. Table
 * metadata is read once and cached, so one instance serves one table and column list.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.infraestrutura.sinc.realm.ComportamentoImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Coluna;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.DynamicRealmObject;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class RealmObjectBuilder {

    private String colunaUpdate;
    private String linha;
    private String nomeTabela;
    private StringTokenizer tokenizer;
    private IdImpRealm identificadorParaImportacao;
    private List<Coluna> listColunas;
    /**
     * Makes verificacoesIniciais run once per builder; later calls reuse chavePrimaria and
     * colunasExistentes even if the table or columns were changed.
     */
    private boolean jaVerificouPrimeiraVez = false;

    // dados
    private String chavePrimaria = "";
    /**
     * Holds one existence flag per entry of listColunas, in the same order; preencherObjeto reads
     * it by position.
     */
    private List<Boolean> colunasExistentes = null;

    public RealmObjectBuilder() {
        jaVerificouPrimeiraVez = false;
    }

    /**
     * Also copies the table name and the key column used to find existing rows, so it must be
     * called before either public operation.
     */
    public RealmObjectBuilder comIdentificadorDeTabela(IdImpRealm identificador) {
        identificadorParaImportacao = identificador;
        nomeTabela = identificadorParaImportacao.getNomeTabela();
        colunaUpdate = identificadorParaImportacao.getColunaUpdateDelete();
        return this;
    }

    public RealmObjectBuilder comColunas(List<Coluna> colunas) {
        listColunas = colunas;
        return this;
    }

    public RealmObjectBuilder comTokenizer(StringTokenizer tokenizador) {
        tokenizer = tokenizador;
        return this;
    }

    public RealmObjectBuilder comLinha(String linhaImportacao) {
        linha = linhaImportacao;
        return this;
    }

    /**
     * Splits the line on '|' and reads the value for the column at position i from field i+1, so
     * field 0 is skipped. With columns [codigo, nome], key codigo and line 'X|15|Ana', the query
     * is codigo == 15. Keys that are not String are parsed as int. If no column is the key column,
     * the query has no filter and returns the table's first object, or null.
     */
    public DynamicRealmObject obterObjetoSeExistir() {
        int i;
        String[] arrayDeValoresDeDeleteUpdate;

        arrayDeValoresDeDeleteUpdate = linha.split(Pattern.quote("|"));

        RealmQuery<DynamicRealmObject> query = DynamicRealmUtil.getRealm().where(nomeTabela);
        i = 0;
        for (Coluna coluna : listColunas) {
            if (coluna.getNomeDaColuna().equals(colunaUpdate)) {
                if (coluna.getTipoDeDados() == String.class)
                    query.equalTo(colunaUpdate, arrayDeValoresDeDeleteUpdate[i + 1]);
                else
                    query.equalTo(colunaUpdate, Integer.parseInt(arrayDeValoresDeDeleteUpdate[i + 1]));
            }
            i++;
        }
        return query.findFirst();
    }

    // ############################### geração de fato da inserção/atualização

    private void verificacoesIniciais() {
        if (jaVerificouPrimeiraVez)
            return;

        chavePrimaria = DynamicRealmUtil.obterChavePrimariaDaTabela(nomeTabela);
        colunasExistentes = new ArrayList<>();
        for (Coluna coluna : listColunas) {
            boolean val = DynamicRealmUtil.existeEstaColunaNaTabela(nomeTabela, coluna.getNomeDaColuna());
            colunasExistentes.add(val);
        }
        jaVerificouPrimeiraVez = true;
    }

    /**
     * When seQuerImportar is false, or when no row is found, a new object is created with a
     * generated id as its primary key.
     */
    public void preencherObjeto(boolean seQuerImportar) throws Exception {

        verificacoesIniciais();

        String tokenComplemento;
        int i;
        DynamicRealmObject dynamicObject;
        i = 0;

        if (seQuerImportar)
            dynamicObject = obterObjetoSeExistir();
        else
            dynamicObject = null;

        if (dynamicObject == null)
            dynamicObject = DynamicRealmUtil.getRealm().createObject(nomeTabela, Util.gerarUId());

        // IMPORTAÇÃO
        for (Coluna coluna : listColunas) {
            boolean precisaPreencher = colunasExistentes.get(i);
            i++;

            ManipuladorColunaRealm manipulador = new ManipuladorColunaRealm();
            manipulador.comDynamicRealmObject(dynamicObject);
            // One token is consumed per column even when the column is skipped, which keeps tokens
            // aligned with columns; 'null' in any letter case becomes a real null.
            tokenComplemento = tokenizer.nextToken();
            if (tokenComplemento.toLowerCase().equals("null"))
                tokenComplemento = null;
            // Without a custom behavior, only columns present in the table are written, under
            // their own name and type.
            if (identificadorParaImportacao.getComportamentoImportacaoRealm() == null) {
                if (precisaPreencher) {
                    manipulador
                            .comConteudoDaColuna(tokenComplemento)
                            .comNomeDaColuna(coluna.getNomeDaColuna())
                            .comTipoDeDadosWs(coluna.getTipoDeDados())
                            .comNomeChavePrimaria(chavePrimaria)
                            .preencherColuna();
                }
            } else {
                // The one behavior instance is reused for every column, and all four of its inputs
                // are reset here before executar. It may rename the column, change its type or
                // value, and decide whether the column is written, overriding the existence flag.
                ComportamentoImportacaoRealm comportamento = identificadorParaImportacao.getComportamentoImportacaoRealm();
                comportamento
                        .comConteudo(tokenComplemento)
                        .comNomeColuna(coluna.getNomeDaColuna())
                        .comTipoDados(coluna.getTipoDeDados())
                        .comPrecisaPreencher(precisaPreencher)
                        .executar();

                String conteudo = comportamento.obterValorParaPreencher();
                if (comportamento.sePrecisaPreencher()) {
                    manipulador
                            .comConteudoDaColuna(conteudo)
                            .comNomeDaColuna(comportamento.obterNomeColunaParaPreencher())
                            .comTipoDeDadosWs(comportamento.obterTipoDadosParaPreencher())
                            .comNomeChavePrimaria(chavePrimaria)
                            .preencherColuna();
                }
            }
        }
    }
}
