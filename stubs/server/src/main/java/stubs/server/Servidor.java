/*
 * Stand-in for the app's web server, which can't be had here. A small HTTP server (JDK only) that
 * answers the endpoints the app calls, routing on the URL path alone, from data kept in files in a
 * data folder: tabelas/<tag>.<nome>.txt (first line the column names, then one record a line,
 * fields split by '|'; the header order is the field order of that tag in the sync file; columns
 * named '#...' stay on the server), documentos.txt (the tax-ID registry the document lookup reads)
 * and arquivos/ (files served by GET: photos, logos, sync zips, NF-e documents). What the app
 * uploads is stored there too, so the next sync sends it back; what has no sync table goes to
 * recebidos/.
 *
 * Start: java Servidor.java <porta> <pasta de dados>
 * Hash of a password as the app sends it: java Servidor.java --senha <senha>
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Servidor {

    /** Name of the company-code field in the app's requests and replies. */
    private static final String CAMPO_EMPRESA = "idClienteFennofen";
    private static final String TEXTO = "text/plain; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";

    private final File dados;
    /** Remote address -> code of the seller last authenticated from it. */
    private final Map<String, String> sessoes = new ConcurrentHashMap<>();

    public Servidor(File dados) {
        this.dados = dados;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--senha")) {
            System.out.println(superHash(args[1]));
            return;
        }
        if (args.length != 2) {
            System.err.println("uso: java Servidor.java <porta> <pasta de dados>");
            System.exit(2);
        }
        HttpServer http = iniciar(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Servidor ouvindo em " + http.getAddress() + ", dados em " + new File(args[1]).getAbsolutePath());
    }

    /** Starts the server on the loopback address (port 0: any free port); stop() ends it. */
    public static HttpServer iniciar(int porta, File dados) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        http.createContext("/", new Servidor(dados)::atender);
        http.start();
        return http;
    }

    // ---------------------------------------------------------------- requests

    private static final class Requisicao {
        final HttpExchange troca;
        final String caminho;
        final byte[] corpo;
        final Map<String, String> parametros = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Requisicao(HttpExchange troca) throws IOException {
            this.troca = troca;
            // The target as sent: a path starting with "//" is no authority here.
            String alvo = troca.getRequestURI().toString();
            int interrogacao = alvo.indexOf('?');
            this.caminho = URLDecoder.decode((interrogacao < 0 ? alvo : alvo.substring(0, interrogacao)).replaceAll("/+", "/").replace("+", "%2B"), StandardCharsets.UTF_8);
            this.corpo = troca.getRequestBody().readAllBytes();
            decodificar(interrogacao < 0 ? null : alvo.substring(interrogacao + 1), StandardCharsets.UTF_8);
            String tipo = cabecalho("Content-Type").toLowerCase();
            if (tipo.contains("x-www-form-urlencoded")) {
                // The app's form posts carry no charset and are ISO-8859-1; the PDF post is UTF-8.
                Charset charset = tipo.contains("charset=") ? Charset.forName(tipo.replaceAll(".*charset=([^;]+).*", "$1").trim())
                        : caminho.endsWith("/gerarpdf") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
                decodificar(new String(corpo, StandardCharsets.ISO_8859_1), charset);
            }
        }

        private void decodificar(String texto, Charset charset) {
            if (texto == null || texto.isEmpty()) return;
            for (String par : texto.split("&")) {
                if (par.isEmpty()) continue;
                int igual = par.indexOf('=');
                String nome = igual < 0 ? par : par.substring(0, igual);
                String valor = igual < 0 ? "" : par.substring(igual + 1);
                parametros.put(URLDecoder.decode(nome, charset), URLDecoder.decode(valor, charset));
            }
        }

        String cabecalho(String nome) {
            String valor = troca.getRequestHeaders().getFirst(nome);
            return valor == null ? "" : valor;
        }

        String param(String nome) {
            String valor = parametros.get(nome);
            return valor == null ? "" : valor.trim();
        }

        String corpoTexto() {
            return new String(corpo, StandardCharsets.UTF_8);
        }

        String host() {
            String host = cabecalho("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + troca.getLocalAddress().getPort() : host);
        }

        String remoto() {
            return troca.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    private void atender(HttpExchange troca) throws IOException {
        try {
            Requisicao r = new Requisicao(troca);
            String c = r.caminho;
            if (c.endsWith("/ws/mobile/autenticar")) autenticar(r);
            else if (c.endsWith("/mobile/cria_arquivo_sincronizacao.php")) criarArquivoSincronizacao(r);
            else if (c.endsWith("/mobile/atualiza_status_sincronizacao.php")) atualizarStatusSincronizacao(r);
            else if (c.endsWith("/common/cliente_contato.php")) gravarComId(r, "34", "uniqueId", "idClienteContato");
            else if (c.endsWith("/common/cliente.php")) gravarCliente(r);
            else if (c.endsWith("/ws/mobile/atualizacao-cadastral")) gravarAtualizacaoCadastral(r);
            else if (c.endsWith("/common/endereco_entrega.php")) gravarEnderecoEntrega(r);
            else if (c.endsWith("/common/pedido_novo.php")) gravarPedido(r);
            else if (c.endsWith("/common/visita_sem_venda.php")) gravarComId(r, "14", null, "codigo");
            else if (c.endsWith("/common/rota.php")) gravarComId(r, "20", "uniqueId", "codigo");
            else if (c.endsWith("/common/rota_clientes.php")) gravarRotaCliente(r);
            else if (c.endsWith("/common/excluir_rota.php")) excluir(r, "20");
            else if (c.endsWith("/common/excluir_rota_clientes.php")) excluir(r, "21");
            else if (c.endsWith("/common/contagem_estoque.php")) gravarContagens(r);
            else if (c.endsWith("/common/acao_venda.php")) gravarAcaoVenda(r);
            else if (c.endsWith("/common/evento.php")) gravarEvento(r);
            else if (c.endsWith("/common/recebimento_financeiro.php")) gravarComId(r, "119", "uniqueId", "idRecebimentoFinanceiro");
            else if (c.endsWith("/ws/avaliacao-nps/salvar-avaliacao-nps")) guardar(r, "avaliacoes-nps", "{}");
            else if (c.endsWith("/ws/salvar_log_impressao_portatil")) guardar(r, "logs-impressao-portatil", "{\"status\":\"sucesso\"}");
            else if (c.endsWith("/api.php/FotosCamposAuxiliares")) gravarFotoCampoAuxiliar(r);
            else if (c.endsWith("/integracao/upload_foto_evento.php")) gravarFotoEvento(r);
            else if (c.endsWith("/integracao/upload_foto_produto.php")) gravarFotoProduto(r);
            else if (c.endsWith("/mobile/fotos_produto.php")) listarFotosProduto(r);
            else if (c.endsWith("/gerarpdf")) gerarPdf(r);
            else if (c.endsWith("/EmitirNfe.class.php")) emitirNfe(r);
            else if (c.contains("/public/mobile/consulta-documento/")) consultarDocumento(r);
            else if (c.endsWith("/public/relacionar-vendedor-cliente")) relacionarVendedorCliente(r);
            else if (c.endsWith("/ws/app-vendas/cota-de-carregamento")) consultarCota(r);
            else servirArquivo(r);
        } catch (Exception e) {
            e.printStackTrace();
            responder(troca, 500, TEXTO, "ERRO=" + e);
        } finally {
            troca.close();
        }
    }

    private static void responder(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
        responder(troca, status, tipo, corpo.getBytes(StandardCharsets.UTF_8));
    }

    private static void responder(HttpExchange troca, int status, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private static void texto(Requisicao r, String corpo) throws IOException {
        responder(r.troca, 200, TEXTO, corpo);
    }

    private static void json(Requisicao r, Object corpo) throws IOException {
        responder(r.troca, 200, JSON, Json.escrever(corpo));
    }

    // ---------------------------------------------------------------- login and sync

    private void autenticar(Requisicao r) throws IOException {
        Tabela vendedores = tabela("02");
        String[] v = vendedores.buscar("Email", r.param("email"));
        // The company's master password (server-only #SenhaMestre) opens any of its sellers, flagged as such.
        Tabela empresas = tabela("30");
        String[] empresa = v == null ? null : empresas.buscar("codigo", vendedores.valor(v, "IdEmpresa"));
        boolean mestre = empresa != null && !r.param("senha_criptografada").isEmpty() && r.param("senha_criptografada").equals(empresas.valor(empresa, "#SenhaMestre"));
        if (v == null || r.param("senha_criptografada").isEmpty() || !(mestre || r.param("senha_criptografada").equals(vendedores.valor(v, "Senha")))) {
            json(r, mapa("erro", "Usuário ou senha inválidos"));
            return;
        }
        if (!vendedores.valor(v, "Ativo").equals("1")) {
            json(r, mapa("erro", "Usuário inativo. Procure o administrador do sistema.", "forcarLoginOnline", true));
            return;
        }
        String codigo = vendedores.valor(v, "codigo");
        sessoes.put(r.remoto(), codigo);
        Map<String, Object> vendedor = mapa("idVendedor", new BigDecimal(vendedores.valor(v, "IdVendedor")), "codigo", codigo,
                CAMPO_EMPRESA, vendedores.valor(v, "IdEmpresa"), "email", vendedores.valor(v, "Email"),
                "senha", vendedores.valor(v, "Senha"), "nome", vendedores.valor(v, "Nome"), "IMEI", vendedores.valor(v, "IMEI"),
                "mobileApiToken", token("mobile", vendedores, v), "ativo", 1,
                "comportamentoBotaoDashboard", inteiro(vendedores.valor(v, "#ComportamentoBotaoDashboard")),
                "comportamentoPainelIndicadores", inteiro(vendedores.valor(v, "#ComportamentoPainelIndicadores")),
                "exibirLiberacaoPedidos", vendedores.valor(v, "#ExibirLiberacaoPedidos").equals("1"));
        // The seller's usage-hours policy (server-only #PoliticaUtilizacao, a JSON text) goes as the text the app parses.
        if (!vendedores.valor(v, "#PoliticaUtilizacao").isEmpty()) vendedor.put("politicaUtilizacao", vendedores.valor(v, "#PoliticaUtilizacao"));
        json(r, mapa("vendedor", vendedor, "usuario", mapa("apiToken", token("api", vendedores, v)),
                "usouSenhaMestre", mestre, "usouSenhaMestreParceiro", false));
    }

    private static String token(String uso, Tabela vendedores, String[] v) {
        return hex("SHA-256", uso + "|" + vendedores.valor(v, "codigo") + "|" + vendedores.valor(v, "Senha")).substring(0, 32);
    }

    /** The seller named by the request (when its default parameters name one), else the one last authenticated from its address. */
    private String[] vendedorDaRequisicao(Requisicao r) throws IOException {
        Tabela vendedores = tabela("02");
        String[][] candidatos = {{"codVendedor", "codigo"}, {"idVendedor", "IdVendedor"}, {"email", "Email"}};
        for (String[] c : candidatos) {
            String[] v = r.param(c[0]).isEmpty() ? null : vendedores.buscar(c[1], r.param(c[0]));
            if (v != null) return v;
        }
        String codigo = sessoes.get(r.remoto());
        return codigo == null ? null : vendedores.buscar("codigo", codigo);
    }

    private void criarArquivoSincronizacao(Requisicao r) throws IOException {
        String[] vendedor = vendedorDaRequisicao(r);
        if (vendedor == null) {
            texto(r, "ERRO=Vendedor não autenticado. Faça o login novamente.");
            return;
        }
        Tabela vendedores = tabela("02");
        String codigo = vendedores.valor(vendedor, "codigo");
        Tabela log = tabelaServidor("sincronizacoes", "id", "codVendedor", "idVendedor", "dataInicial", "dataFinal", "concluida");
        String dataInicial = "2000-01-01 00:00:00", ultima = "";
        for (String[] s : log.linhas) {
            if (log.valor(s, "codVendedor").equals(codigo) && log.valor(s, "concluida").equals("1")) {
                dataInicial = log.valor(s, "dataFinal");
                ultima = log.valor(s, "id");
            }
        }
        // The rows the seller's app holds since dataInicial: those his last completed sync had for him. An app that
        // never synced (Sincronizou=false: first sync, clean base) holds none; a table it asks for whole
        // (SincronizarTodos<Tabela>, the file's name without dashes) goes whole.
        Set<String> recebidas = new HashSet<>();
        File anterior = new File(dados, "sincronizacoes/" + ultima + ".txt");
        if (r.param("Sincronizou").equals("true") && anterior.isFile()) recebidas.addAll(Files.readAllLines(anterior.toPath(), StandardCharsets.UTF_8));
        for (File arquivo : arquivosTabelas()) {
            String[] nome = arquivo.getName().split("[.]");
            if (r.param("SincronizarTodos" + nome[1].replace("-", "")).equals("true")) recebidas.removeIf(l -> l.startsWith(nome[0] + "|"));
        }
        String dataFinal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int id = log.proximo("id");
        List<String> todas = new ArrayList<>();
        String conteudo = montarDadosTxt(vendedores, vendedor, "DADOS_SINCRONIZACAO|" + id + "|" + dataInicial + "|" + dataFinal + "\n", recebidas, todas);

        File zip = new File(dados, "arquivos/sincronizacao/" + id + ".zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream saida = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
            saida.putNextEntry(new ZipEntry("dados.txt"));
            saida.write(conteudo.getBytes(StandardCharsets.UTF_8));
            saida.closeEntry();
        }
        Files.createDirectories(new File(dados, "sincronizacoes").toPath());
        Files.write(new File(dados, "sincronizacoes/" + id + ".txt").toPath(), todas, StandardCharsets.UTF_8);
        log.gravar(mapa("id", id, "codVendedor", codigo, "idVendedor", vendedores.valor(vendedor, "IdVendedor"),
                "dataInicial", dataInicial, "dataFinal", dataFinal, "concluida", "0"), null);
        log.salvar();
        texto(r, r.host() + "/sincronizacao/" + id + ".zip");
    }

    /**
     * dados.txt: every table file in tag order, the rows this seller may see (a manager sees all):
     * his own seller row, the clients of his portfolio, rows of his (CodVendedor) and of those
     * clients (CodCliente), the items of the orders sent. A row with a server-only #CodVendedor goes
     * to that seller alone. Of these (all kept in todas) only those not among recebidas go.
     */
    private String montarDadosTxt(Tabela vendedores, String[] vendedor, String cabecalho, Set<String> recebidas, List<String> todas) throws IOException {
        String codigo = vendedores.valor(vendedor, "codigo");
        boolean gerente = vendedores.valor(vendedor, "CodTipoUsuario").equals("2");
        Set<String> clientes = new HashSet<>();
        Tabela tabelaClientes = tabela("18");
        for (String[] c : tabelaClientes.linhas) {
            if (gerente || naCarteira(tabelaClientes, c, codigo)) clientes.add(tabelaClientes.valor(c, "codigo"));
        }
        Set<String> pedidos = new HashSet<>();
        StringBuilder b = new StringBuilder(cabecalho);
        for (File arquivo : arquivosTabelas()) {
            String tag = arquivo.getName().substring(0, arquivo.getName().indexOf('.'));
            Tabela t = new Tabela(arquivo);
            List<String[]> enviar = new ArrayList<>();
            for (String[] l : t.linhas) {
                boolean envia;
                if (tag.equals("02")) envia = gerente || t.valor(l, "codigo").equals(codigo);
                else if (tag.equals("18")) envia = clientes.contains(t.valor(l, "codigo"));
                else if (tag.equals("17") || tag.equals("26")) envia = pedidos.contains(t.valor(l, tag.equals("17") ? "uniqueIDPedido" : "codPedido"));
                else envia = (gerente || t.valor(l, "CodVendedor").isEmpty() || t.valor(l, "CodVendedor").equals(codigo))
                        && (t.valor(l, "CodCliente").isEmpty() || clientes.contains(t.valor(l, "CodCliente")))
                        && (t.valor(l, "#CodVendedor").isEmpty() || t.valor(l, "#CodVendedor").equals(codigo));
                if (envia) enviar.add(l);
                if (envia && tag.equals("16")) pedidos.add(t.valor(l, "uniqueID"));
            }
            List<String> linhas = new ArrayList<>();
            for (String[] l : enviar) {
                StringBuilder linha = new StringBuilder(tag);
                for (int i = 0; i < t.colunas.size(); i++) {
                    if (t.colunas.get(i).startsWith("#")) continue;
                    linha.append('|').append(l[i] == null || l[i].isEmpty() ? "NULL" : l[i]);
                }
                todas.add(linha.toString());
                if (!recebidas.contains(linha.toString())) linhas.add(linha.toString());
            }
            if (linhas.isEmpty()) continue;
            b.append('T').append(tag).append('|').append(linhas.size()).append('\n');
            for (String linha : linhas) b.append(linha).append('\n');
        }
        return b.append("|FIM|").toString();
    }

    private boolean naCarteira(Tabela clientes, String[] c, String codVendedor) throws IOException {
        String dono = clientes.valor(c, "codVendedor");
        if (dono.isEmpty() || dono.equals(codVendedor)) return true;
        if (Arrays.asList(clientes.valor(c, "vendedoresRelacionados").split(",")).contains(codVendedor)) return true;
        Tabela vinculos = tabela("18-2");
        for (String[] v : vinculos.linhas) {
            if (vinculos.valor(v, "CodCliente").equals(clientes.valor(c, "codigo")) && vinculos.valor(v, "CodVendedor").equals(codVendedor)) return true;
        }
        return false;
    }

    /** Tables in tag order, the company (30) first: other tables' parsers read its settings (order items round to its decimal places). */
    private List<File> arquivosTabelas() {
        File[] arquivos = new File(dados, "tabelas").listFiles((d, nome) -> nome.endsWith(".txt"));
        List<File> lista = new ArrayList<>(Arrays.asList(arquivos == null ? new File[0] : arquivos));
        lista.sort((a, b) -> {
            String ta = a.getName().split("[.]")[0], tb = b.getName().split("[.]")[0];
            int na = ta.matches("\\d.*") ? Integer.parseInt(ta.replaceAll("\\D.*", "")) : Integer.MAX_VALUE;
            int nb = tb.matches("\\d.*") ? Integer.parseInt(tb.replaceAll("\\D.*", "")) : Integer.MAX_VALUE;
            if (ta.equals("30") != tb.equals("30")) return ta.equals("30") ? -1 : 1;
            return na != nb ? Integer.compare(na, nb) : ta.compareTo(tb);
        });
        return lista;
    }

    private void atualizarStatusSincronizacao(Requisicao r) throws IOException {
        Tabela log = tabelaServidor("sincronizacoes", "id", "codVendedor", "idVendedor", "dataInicial", "dataFinal", "concluida");
        String[] s = r.param("idLogSincronizacao").isEmpty() ? null : log.buscar("id", r.param("idLogSincronizacao"));
        if (s == null || (!r.param("idVendedor").isEmpty() && !r.param("idVendedor").equals(log.valor(s, "idVendedor")))) {
            texto(r, "ERRO=Sincronização " + r.param("idLogSincronizacao") + " não encontrada.");
            return;
        }
        log.definir(s, "concluida", "1");
        log.salvar();
        texto(r, "1");
    }

    // ---------------------------------------------------------------- uploads

    /** Stores the form in table tag (update by chave), giving it a new id in colunaId when it has none; replies SUCESSO=id. */
    private void gravarComId(Requisicao r, String tag, String chave, String colunaId) throws IOException {
        Tabela t = tabela(tag);
        Map<String, Object> registro = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        registro.putAll(r.parametros);
        String[] existente = chave == null || r.param(chave).isEmpty() ? null : t.buscar(chave, r.param(chave));
        String id = existente != null ? t.valor(existente, colunaId) : "";
        if (id.isEmpty() || id.equals("0")) id = r.param(colunaId).isEmpty() || r.param(colunaId).equals("0") ? String.valueOf(t.proximo(colunaId)) : r.param(colunaId);
        registro.put(colunaId, id);
        if (t.indice("ativo") >= 0 && !registro.containsKey("ativo")) registro.put("ativo", "1");
        t.gravar(registro, chave);
        t.salvar();
        texto(r, "SUCESSO=" + id);
    }

    private void gravarCliente(Requisicao r) throws IOException {
        Tabela t = tabela("18");
        Map<String, Object> registro = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        registro.putAll(r.parametros);
        String[] existente = r.param("uniqueId").isEmpty() ? null : t.buscar("uniqueId", r.param("uniqueId"));
        boolean novo = r.param("codigo").isEmpty() || r.param("codigo").equals("0");
        String id = existente != null ? t.valor(existente, "idRetaguarda") : String.valueOf(t.proximo("idRetaguarda"));
        String codigo = !novo ? r.param("codigo") : existente != null && !t.valor(existente, "codigo").isEmpty() ? t.valor(existente, "codigo") : String.valueOf(t.proximo("codigo"));
        registro.put("idRetaguarda", id);
        registro.put("codigo", codigo);
        t.gravar(registro, "uniqueId");
        t.salvar();
        texto(r, "SUCESSO=" + id + (novo ? "=" + codigo : ""));
    }

    private void gravarEnderecoEntrega(Requisicao r) throws IOException {
        if (r.param("uniqueId").isEmpty()) r.parametros.put("uniqueId", UUID.randomUUID().toString());
        Tabela t = tabela("115");
        String[] cliente = tabela("18").buscar("uniqueId", r.param("uniqueIdCliente"));
        if (cliente != null) r.parametros.put("idCliente", tabela("18").valor(cliente, "idRetaguarda"));
        Map<String, Object> registro = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        registro.putAll(r.parametros);
        String[] existente = t.buscar("uniqueId", r.param("uniqueId"));
        registro.put("idEnderecoEntrega", existente != null ? t.valor(existente, "idEnderecoEntrega") : String.valueOf(t.proximo("idEnderecoEntrega")));
        t.gravar(registro, "uniqueId");
        t.salvar();
        texto(r, "SUCESSO=" + r.param("uniqueId"));
    }

    private void gravarRotaCliente(Requisicao r) throws IOException {
        if (r.param("uniqueId").isEmpty()) r.parametros.put("uniqueId", UUID.randomUUID().toString());
        Tabela t = tabela("21");
        Map<String, Object> registro = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        registro.putAll(r.parametros);
        registro.put("ativo", "1");
        t.gravar(registro, "uniqueId");
        t.salvar();
        texto(r, "SUCESSO=" + r.param("uniqueId"));
    }

    private void excluir(Requisicao r, String tag) throws IOException {
        Tabela t = tabela(tag);
        String[] linha = t.buscar("uniqueId", r.param("uniqueId"));
        if (linha != null) t.linhas.remove(linha);
        t.salvar();
        texto(r, "SUCESSO=" + r.param("uniqueId"));
    }

    @SuppressWarnings("unchecked")
    private void gravarPedido(Requisicao r) throws IOException {
        Map<String, Object> enviado = (Map<String, Object>) Json.ler(r.param("Pedido"));
        Map<String, Object> pedido = semCaixa((Map<String, Object>) enviado.get("Pedido"));
        List<Object> itens = (List<Object>) enviado.get("ItensPedido");
        String uniqueID = Json.texto(pedido.get("uniqueID"));
        if (uniqueID.isEmpty() || itens == null || itens.isEmpty()) {
            texto(r, "ERRO=Pedido sem uniqueID ou sem itens.");
            return;
        }
        Tabela pedidos = tabela("16"), tabelaItens = tabela("17");
        Tabela grades = tabela("26");
        String[] existente = pedidos.buscar("uniqueID", uniqueID);
        String idPedido = existente != null ? pedidos.valor(existente, "#idRetaguarda") : String.valueOf(pedidos.proximo("#idRetaguarda"));
        pedido.put("#idRetaguarda", idPedido);
        // An order the app sends was made on the device (origin 1); the app's JSON doesn't say so.
        if (existente == null) pedido.putIfAbsent("OrigemPedido", 1);
        String[] cliente = tabela("18").buscar("codigo", Json.texto(pedido.get("codCliente")));
        if (cliente != null && Json.texto(pedido.get("uniqueIdCliente")).isEmpty()) pedido.put("uniqueIdCliente", tabela("18").valor(cliente, "uniqueId"));
        pedidos.gravar(pedido, "uniqueID");

        List<String[]> itensAntigos = new ArrayList<>();
        for (String[] l : tabelaItens.linhas) if (tabelaItens.valor(l, "uniqueIDPedido").equals(uniqueID)) itensAntigos.add(l);
        tabelaItens.linhas.removeAll(itensAntigos);
        List<String[]> gradesAntigas = new ArrayList<>();
        for (String[] l : grades.linhas) if (grades.valor(l, "codPedido").equals(uniqueID)) gradesAntigas.add(l);
        grades.linhas.removeAll(gradesAntigas);
        int proximoItem = Math.max(tabelaItens.proximo("codigo"), maiorId(tabelaItens, itensAntigos, "codigo") + 1);
        List<Object> itensResposta = new ArrayList<>();
        for (Object o : itens) {
            Map<String, Object> item = semCaixa((Map<String, Object>) o);
            String idItem = "";
            for (String[] antigo : itensAntigos) {
                if (tabelaItens.valor(antigo, "uniqueID").equals(Json.texto(item.get("uniqueID")))) idItem = tabelaItens.valor(antigo, "codigo");
            }
            if (idItem.isEmpty()) idItem = String.valueOf(proximoItem++);
            item.put("codigo", idItem);
            item.put("uniqueIDPedido", uniqueID);
            tabelaItens.gravar(item, null);
            List<Object> gradesResposta = new ArrayList<>();
            Object listaGrade = item.get("jsonGrade");
            for (Object g : listaGrade instanceof List ? (List<Object>) listaGrade : new ArrayList<>()) {
                Map<String, Object> grade = (Map<String, Object>) g;
                String chaveGrade = Json.texto(item.get("uniqueID")) + "/" + Json.texto(grade.get("codProdutoGrade"));
                int idGrade = 0;
                for (String[] antiga : gradesAntigas) {
                    if (grades.valor(antiga, "#chave").equals(chaveGrade)) idGrade = inteiro(grades.valor(antiga, "idItemPedidoGrade"));
                }
                if (idGrade == 0) idGrade = Math.max(grades.proximo("idItemPedidoGrade"), maiorId(grades, gradesAntigas, "idItemPedidoGrade") + 1);
                grades.gravar(mapa("#chave", chaveGrade, "idItemPedidoGrade", idGrade, "codItemPedido", idItem, "codProduto", grade.get("codProduto"),
                        "codPedido", uniqueID, "codProdutoGrade", grade.get("codProdutoGrade"), "qtde", grade.get("qtde")), null);
                gradesResposta.add(mapa("ItemPedidoGrade", mapa("idItemPedidoGrade", Json.texto(grade.get("id")), "idItemPedidoGradeRetaguarda", idGrade)));
            }
            itensResposta.add(mapa("ItemPedido", mapa("uniqueID", Json.texto(item.get("uniqueID")), "idItemPedidoRetaguarda", idItem,
                    "ItensPedidoGrade", gradesResposta)));
        }
        // The seller's order counter follows the highest number received.
        Tabela vendedores = tabela("02");
        String[] vendedor = vendedores.buscar("codigo", Json.texto(pedido.get("codVendedor")));
        if (vendedor != null && inteiro(Json.texto(pedido.get("numPedido"))) > inteiro(vendedores.valor(vendedor, "NumPedidoAtual"))) {
            vendedores.definir(vendedor, "NumPedidoAtual", Json.texto(pedido.get("numPedido")));
            vendedores.salvar();
        }
        pedidos.salvar();
        tabelaItens.salvar();
        grades.salvar();
        texto(r, "SUCESSO=" + Json.escrever(mapa("Pedido", mapa("idPedido", Json.texto(pedido.get("id")), "idPedidoRetaguarda", new BigDecimal(idPedido)),
                "Itens", itensResposta)));
    }

    @SuppressWarnings("unchecked")
    private void gravarContagens(Requisicao r) throws IOException {
        Tabela t = tabela("24");
        List<Object> resposta = new ArrayList<>();
        for (Object o : (List<Object>) ((Map<String, Object>) Json.ler(r.param("Contagens"))).get("Contagens")) {
            Map<String, Object> contagem = semCaixa((Map<String, Object>) o);
            t.gravar(contagem, "uniqueID");
            resposta.add(mapa("Contagem", mapa("uniqueID", Json.texto(contagem.get("uniqueID")))));
        }
        t.salvar();
        texto(r, "SUCESSO=" + Json.escrever(mapa("Contagens", resposta)));
    }

    @SuppressWarnings("unchecked")
    private void gravarAcaoVenda(Requisicao r) throws IOException {
        Map<String, Object> enviado = (Map<String, Object>) Json.ler(r.param("AcaoVenda"));
        Map<String, Object> acao = semCaixa((Map<String, Object>) enviado.get("AcaoVenda"));
        Tabela acoes = tabela("71"), detalhes = tabela("72");
        String[] existente = acoes.buscar("uniqueID", Json.texto(acao.get("uniqueID")));
        String id = existente != null ? acoes.valor(existente, "sId") : String.valueOf(acoes.proximo("sId"));
        String empresa = empresaDoVendedor(Json.texto(acao.get("codVendedor")));
        acao.put("sId", id);
        acao.put("idEmpresa", empresa);
        acoes.gravar(acao, "uniqueID");
        for (Object o : (List<Object>) enviado.get("AcaoDetalhamentos")) {
            Map<String, Object> detalhe = semCaixa((Map<String, Object>) o);
            String[] d = detalhes.buscar("uniqueID", Json.texto(detalhe.get("uniqueID")));
            detalhe.put("sId", d != null ? detalhes.valor(d, "sId") : String.valueOf(detalhes.proximo("sId")));
            detalhe.put("idEmpresa", empresa);
            detalhes.gravar(detalhe, "uniqueID");
        }
        acoes.salvar();
        detalhes.salvar();
        texto(r, "SUCESSO=" + id);
    }

    @SuppressWarnings("unchecked")
    private void gravarEvento(Requisicao r) throws IOException {
        // The event travels as JSON in one field (its name is a resource of the app).
        Map<String, Object> evento = null;
        for (String valor : r.parametros.values()) {
            if (valor.trim().startsWith("{")) evento = semCaixa((Map<String, Object>) Json.ler(valor));
        }
        if (evento == null || Json.texto(evento.get("uniqueId")).isEmpty()) {
            texto(r, "ERRO=Evento não recebido.");
            return;
        }
        Tabela t = tabela("91");
        String[] existente = t.buscar("uniqueId", Json.texto(evento.get("uniqueId")));
        String id = Json.texto(evento.get("idEvento"));
        if (id.isEmpty() || id.equals("0")) id = existente != null ? t.valor(existente, "idEvento") : String.valueOf(t.proximo("idEvento"));
        evento.put("idEvento", id);
        t.gravar(evento, "uniqueId");
        t.salvar();
        texto(r, "SUCESSO=" + id);
    }

    private void gravarAtualizacaoCadastral(Requisicao r) throws IOException {
        Tabela t = tabelaServidor("atualizacoes-cadastrais", "idAtualizacaoCadastral", "dataRecebimento", "dados");
        String id = String.valueOf(t.proximo("idAtualizacaoCadastral"));
        Json.ler(r.corpoTexto());
        t.gravar(mapa("idAtualizacaoCadastral", id, "dataRecebimento", agora(), "dados", r.corpoTexto()), null);
        t.salvar();
        json(r, mapa("idAtualizacaoCadastral", id));
    }

    /** Stores the form in recebidos/<nome>.txt (no sync table holds it) and replies resposta. */
    private void guardar(Requisicao r, String nome, String resposta) throws IOException {
        Tabela t = tabelaServidor(nome, "dataRecebimento");
        Map<String, Object> registro = new LinkedHashMap<>(r.parametros);
        registro.put("dataRecebimento", agora());
        for (String coluna : registro.keySet()) if (t.indice(coluna) < 0) t.colunas.add(coluna);
        t.gravar(registro, null);
        t.salvar();
        responder(r.troca, 200, JSON, resposta);
    }

    private String empresaDoVendedor(String codVendedor) throws IOException {
        Tabela vendedores = tabela("02");
        String[] v = vendedores.buscar("codigo", codVendedor);
        return v == null ? "" : vendedores.valor(v, "IdEmpresa");
    }

    // ---------------------------------------------------------------- photos and files

    private void gravarFotoCampoAuxiliar(Requisicao r) throws IOException {
        String base64 = r.parametros.getOrDefault("fotoB64", "");
        if (base64.isEmpty() || !hex("MD5", base64).equals(r.param("hashMD5").toLowerCase())) {
            json(r, mapa("status", "erro", "mensagem", "Foto incompleta: o hash não confere."));
            return;
        }
        String extensao = r.param("extensao").toLowerCase().replace("jpeg", "jpg");
        gravarArquivo("fotos-campos-auxiliares/" + r.param(CAMPO_EMPRESA) + "/" + r.param("nomeFoto") + "." + (extensao.isEmpty() ? "jpg" : extensao),
                Base64.getMimeDecoder().decode(base64));
        marcarFotoEnviada("16", "uniqueID", r.param("uniqueIdPedido"), r.param("nomeFoto"));
        marcarFotoEnviada("18", "uniqueId", r.param("uniqueIdCliente"), r.param("nomeFoto"));
        marcarFotoEnviada("91", "uniqueId", r.param("uniqueIdEvento"), r.param("nomeFoto"));
        json(r, mapa("status", "success"));
    }

    /** Marks the photo sent in the stored record's jsonCamposAuxiliares, whose fields hold each photo's JSON as text. */
    @SuppressWarnings("unchecked")
    private void marcarFotoEnviada(String tag, String chave, String valorChave, String nomeFoto) throws IOException {
        Tabela t = tabela(tag);
        String[] linha = t.buscar(chave, valorChave);
        if (linha == null || !t.valor(linha, "jsonCamposAuxiliares").startsWith("{")) return;
        Map<String, Object> campos = (Map<String, Object>) Json.ler(t.valor(linha, "jsonCamposAuxiliares"));
        for (Map.Entry<String, Object> campo : campos.entrySet()) {
            if (!(campo.getValue() instanceof String) || !((String) campo.getValue()).startsWith("{")) continue;
            Map<String, Object> foto = (Map<String, Object>) Json.ler((String) campo.getValue());
            if (!nomeFoto.equals(foto.get("nomeFoto"))) continue;
            foto.put("enviado", "1");
            campo.setValue(Json.escrever(foto));
        }
        t.definir(linha, "jsonCamposAuxiliares", Json.escrever(campos));
        t.salvar();
    }

    @SuppressWarnings("unchecked")
    private void gravarFotoEvento(Requisicao r) throws IOException {
        Map<String, Object> enviado = (Map<String, Object>) Json.ler(r.corpoTexto());
        String caminho = "fotos-evento/" + Json.texto(enviado.get(CAMPO_EMPRESA)) + "/" + Json.texto(enviado.get("nomeFoto"));
        gravarArquivo(caminho, Base64.getMimeDecoder().decode(Json.texto(enviado.get("fotoBase64"))));
        // The reply becomes the event's jsonFotos: marked sent, and it names where the photo is.
        Map<String, Object> jsonFotos = enviado.get("jsonFotos") instanceof Map ? (Map<String, Object>) enviado.get("jsonFotos") : new LinkedHashMap<>();
        jsonFotos.put("enviado", "1");
        jsonFotos.put("jsonFotos", caminho);
        Tabela eventos = tabela("91");
        String[] evento = eventos.buscar("uniqueId", Json.texto(jsonFotos.get("uniqueIdEvento")));
        if (evento != null) {
            eventos.definir(evento, "JsonFotos", Json.escrever(jsonFotos));
            eventos.salvar();
        }
        json(r, jsonFotos);
    }

    private void gravarFotoProduto(Requisicao r) throws IOException {
        Tabela empresas = tabela("30");
        String[] empresa = r.param("token").isEmpty() ? null : empresas.buscar("TokenEmpresa", r.param("token"));
        String tipo = r.cabecalho("Content-Type");
        if (empresa == null || r.param("codProduto").isEmpty() || !tipo.contains("boundary=")) {
            responder(r.troca, 200, "text/html; charset=utf-8", empresa == null ? "Token da empresa inválido." : "Foto não recebida.");
            return;
        }
        // One part: its headers end at the first blank line, its bytes at the closing boundary.
        byte[] fim = ("\r\n--" + tipo.substring(tipo.indexOf("boundary=") + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        String corpo = new String(r.corpo, StandardCharsets.ISO_8859_1);
        int inicio = corpo.indexOf("\r\n\r\n") + 4;
        int termino = corpo.indexOf(new String(fim, StandardCharsets.ISO_8859_1), inicio);
        String nomeArquivo = corpo.replaceAll("(?s).*?filename=\"([^\"]*)\".*", "$1");
        String extensao = nomeArquivo.contains(".") ? nomeArquivo.substring(nomeArquivo.lastIndexOf('.')).toLowerCase() : ".jpg";
        gravarArquivo("fotos-produto/" + empresas.valor(empresa, "codigo") + "/" + r.param("codProduto") + extensao,
                Arrays.copyOfRange(r.corpo, inicio, termino < 0 ? r.corpo.length : termino));
        Tabela produtos = tabela("15");
        String[] produto = produtos.buscar("codProduto", r.param("codProduto"));
        if (produto != null) {
            produtos.definir(produto, "TemFoto", "1");
            produtos.salvar();
        }
        responder(r.troca, 200, "text/html; charset=utf-8", "OK");
    }

    private void listarFotosProduto(Requisicao r) throws Exception {
        String desde = r.param("dataUltimaBusca");
        long limite = new SimpleDateFormat(desde.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(desde.isEmpty() ? "2000-01-01" : desde).getTime();
        String pasta = "fotos-produto/" + r.param(CAMPO_EMPRESA);
        File[] arquivos = new File(dados, "arquivos/" + pasta).listFiles(File::isFile);
        List<Object> fotos = new ArrayList<>();
        for (File f : arquivos == null ? new File[0] : arquivos) {
            if (f.lastModified() <= limite) continue;
            String nome = f.getName();
            fotos.add(mapa("nome", nome, "codProduto", nome.contains(".") ? nome.substring(0, nome.lastIndexOf('.')) : nome,
                    "link", r.host() + "/" + pasta + "/" + nome, "hash", hex("MD5", Files.readAllBytes(f.toPath()))));
        }
        json(r, mapa("sucesso", true, "fotos", fotos));
    }

    private void gravarArquivo(String caminho, byte[] conteudo) throws IOException {
        File arquivo = new File(dados, "arquivos/" + caminho);
        arquivo.getParentFile().mkdirs();
        Files.write(arquivo.toPath(), conteudo);
    }

    private void servirArquivo(Requisicao r) throws IOException {
        File arquivo = new File(dados, "arquivos" + r.caminho);
        if (r.caminho.contains("..") || !arquivo.isFile()) {
            responder(r.troca, 404, TEXTO, "Não encontrado: " + r.caminho);
            return;
        }
        String nome = arquivo.getName().toLowerCase();
        String tipo = nome.endsWith(".zip") ? "application/zip" : nome.endsWith(".png") ? "image/png"
                : nome.endsWith(".jpg") || nome.endsWith(".jpeg") ? "image/jpeg" : nome.endsWith(".xml") ? "application/xml" : "application/octet-stream";
        responder(r.troca, 200, tipo, Files.readAllBytes(arquivo.toPath()));
    }

    // ---------------------------------------------------------------- order documents

    @SuppressWarnings("unchecked")
    private void gerarPdf(Requisicao r) throws IOException {
        Map<String, Object> pedido, cliente;
        List<Object> itens;
        if (!r.param("dados").isEmpty()) {
            Map<String, Object> enviado = (Map<String, Object>) Json.ler(r.param("dados"));
            pedido = semCaixa((Map<String, Object>) enviado.get("pedido"));
            cliente = semCaixa((Map<String, Object>) enviado.get("cliente"));
            itens = (List<Object>) pedido.get("itens");
        } else {
            Tabela pedidos = tabela("16"), tabelaItens = tabela("17"), clientes = tabela("18");
            String[] linha = pedidos.buscar("uniqueID", r.param("uniqueIdPedido"));
            if (linha == null) {
                r.troca.getResponseHeaders().set("error", "Pedido " + r.param("uniqueIdPedido") + " não encontrado no servidor.");
                responder(r.troca, 404, TEXTO, "Pedido não encontrado.");
                return;
            }
            pedido = semCaixa(pedidos.registro(linha));
            String[] c = clientes.buscar("codigo", Json.texto(pedido.get("codCliente")));
            cliente = semCaixa(c == null ? null : clientes.registro(c));
            itens = new ArrayList<>();
            for (String[] l : tabelaItens.linhas) if (tabelaItens.valor(l, "uniqueIDPedido").equals(r.param("uniqueIdPedido"))) itens.add(tabelaItens.registro(l));
        }
        Tabela empresas = tabela("30"), produtos = tabela("15"), condicoes = tabela("04"), formas = tabela("06");
        String[] empresa = empresas.buscar("codigo", r.param(CAMPO_EMPRESA).isEmpty() ? Json.texto(pedido.get("idEmpresa")) : r.param(CAMPO_EMPRESA));
        String[] condicao = condicoes.buscar("cod", Json.texto(pedido.get("codCondicaoPagamento")));
        String[] forma = formas.buscar("codigo", Json.texto(pedido.get("codFormaPagamento")));
        List<String> linhas = new ArrayList<>();
        linhas.add(empresa == null ? "" : empresas.valor(empresa, "RazaoSocial") + "  CNPJ " + empresas.valor(empresa, "CNPJ"));
        linhas.add("Pedido " + Json.texto(pedido.get("numPedido")) + "    Emissão " + Json.texto(pedido.get("dataEmissao")));
        linhas.add("Cliente " + Json.texto(cliente.get("codigo")) + " - " + Json.texto(cliente.get("nomeRazao")) + "  CPF/CNPJ " + Json.texto(cliente.get("cpfCNPJ")));
        linhas.add("Condição de pagamento: " + (condicao == null ? Json.texto(pedido.get("codCondicaoPagamento")) : condicoes.valor(condicao, "Descricao"))
                + "    Forma de pagamento: " + (forma == null ? Json.texto(pedido.get("codFormaPagamento")) : formas.valor(forma, "Descricao")));
        linhas.add("");
        linhas.add("Código    Produto    Quantidade x Valor unitário = Total");
        for (Object o : itens == null ? new ArrayList<>() : itens) {
            Map<String, Object> item = semCaixa((Map<String, Object>) o);
            String[] produto = produtos.buscar("codProduto", Json.texto(item.get("codProduto")));
            linhas.add(Json.texto(item.get("codProduto")) + "    " + (produto == null ? "" : produtos.valor(produto, "Descricao")) + "    "
                    + Json.texto(item.get("qtde")) + " x " + Json.texto(item.get("valorUnitarioComDesconto")) + " = " + Json.texto(item.get("valorTotalProdutosComDesconto")));
        }
        linhas.add("");
        linhas.add("Total do pedido: " + Json.texto(pedido.get("valorTotalPedido")));
        linhas.add("Observação: " + Json.texto(pedido.get("observacao")).replace("<br>", " "));
        responder(r.troca, 200, "application/pdf", pdf(linhas));
    }

    /** A plain PDF, 60 lines of Helvetica a page. */
    private static byte[] pdf(List<String> linhas) {
        int paginas = Math.max(1, (linhas.size() + 59) / 60);
        List<String> objetos = new ArrayList<>();
        StringBuilder filhos = new StringBuilder();
        for (int p = 0; p < paginas; p++) filhos.append(4 + 2 * p).append(" 0 R ");
        objetos.add("<< /Type /Catalog /Pages 2 0 R >>");
        objetos.add("<< /Type /Pages /Kids [" + filhos + "] /Count " + paginas + " >>");
        objetos.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < paginas; p++) {
            StringBuilder conteudo = new StringBuilder("BT /F1 10 Tf 14 TL 40 814 Td\n");
            for (String linha : linhas.subList(p * 60, Math.min(linhas.size(), p * 60 + 60))) {
                conteudo.append('(').append(linha.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
            }
            conteudo.append("ET");
            objetos.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objetos.add("<< /Length " + conteudo.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + conteudo + "\nendstream");
        }
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> posicoes = new ArrayList<>();
        for (int i = 0; i < objetos.size(); i++) {
            posicoes.add(b.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            b.append(i + 1).append(" 0 obj\n").append(objetos.get(i)).append("\nendobj\n");
        }
        int xref = b.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        b.append("xref\n0 ").append(objetos.size() + 1).append("\n0000000000 65535 f \n");
        for (int posicao : posicoes) b.append(String.format("%010d 00000 n \n", posicao));
        b.append("trailer\n<< /Size ").append(objetos.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The ERP's NF-e documents for an order are the files in arquivos/nfe/<uniqueIdPedido>/. */
    private void emitirNfe(Requisicao r) throws IOException {
        String uniqueId = r.param("uniqueIdPedido");
        if (uniqueId.isEmpty() || tabela("16").buscar("uniqueID", uniqueId) == null) {
            json(r, mapa("status", "ERRO", "mensagemErro", "Pedido " + uniqueId + " não encontrado no servidor.", "erroErp", false));
            return;
        }
        String pasta = "nfe/" + uniqueId + "/";
        String[] arquivos = {"danfe.xml", "boletos.txt", "documento-auxiliar.xml"};
        String[] urls = new String[3];
        boolean algum = false;
        for (int i = 0; i < 3; i++) {
            boolean existe = new File(dados, "arquivos/" + pasta + arquivos[i]).isFile();
            urls[i] = existe ? r.host() + "/" + pasta + arquivos[i] : "";
            algum |= existe;
        }
        if (!algum) {
            json(r, mapa("status", "ERRO", "mensagemErro", "A NF-e do pedido ainda não foi emitida pelo ERP.", "erroErp", true));
            return;
        }
        json(r, mapa("status", "OK", "urlDanfe", urls[0], "urlBoletos", urls[1], "urlDocAux", urls[2]));
    }

    // ---------------------------------------------------------------- client lookups and quota

    private void consultarDocumento(Requisicao r) throws IOException {
        // .../empresa/<empresa>/documento/<documento>/vendedor/<vendedor>
        String[] partes = r.caminho.split("/");
        String documento = "", codVendedor = "";
        for (int i = 0; i + 1 < partes.length; i++) {
            if (partes[i].equals("documento")) documento = partes[i + 1].replaceAll("\\D", "");
            if (partes[i].equals("vendedor")) codVendedor = partes[i + 1];
        }
        r.troca.getResponseHeaders().set("X-ConsultaDocumento", "1");
        Tabela clientes = tabela("18");
        for (String[] c : clientes.linhas) {
            if (!documento.isEmpty() && clientes.valor(c, "cpfCNPJ").replaceAll("\\D", "").equals(documento) && !naCarteira(clientes, c, codVendedor)) {
                json(r, mapa("cliente", clientes.registro(c)));
                return;
            }
        }
        if (documento.length() <= 11) {
            json(r, new LinkedHashMap<>());
            return;
        }
        Tabela registro = new Tabela(new File(dados, "documentos.txt"));
        for (String[] d : registro.linhas) {
            if (registro.valor(d, "documento").replaceAll("\\D", "").equals(documento)) {
                json(r, mapa("pessoaJuridica", registro.registro(d)));
                return;
            }
        }
        json(r, mapa("erro", "CNPJ " + documento + " não encontrado na consulta."));
    }

    private void relacionarVendedorCliente(Requisicao r) throws IOException {
        Tabela clientes = tabela("18"), vinculos = tabela("18-2");
        String[] cliente = clientes.buscar("uniqueId", r.param("uniqueIdCliente"));
        if (cliente == null || tabela("02").buscar("codigo", r.param("codVendedor")) == null) {
            json(r, mapa("erro", "Cliente ou vendedor não encontrado."));
            return;
        }
        vinculos.gravar(mapa("IdClienteVendedor", vinculos.proximo("IdClienteVendedor"), "CodCliente", clientes.valor(cliente, "codigo"),
                "CodVendedor", r.param("codVendedor")), null);
        vinculos.salvar();
        json(r, mapa("sucesso", 1, "mensagem", "Cliente incluído na carteira do vendedor."));
    }

    private void consultarCota(Requisicao r) throws IOException {
        Tabela vendedores = tabela("02");
        String[] vendedor = vendedores.buscar("codigo", r.param("codVendedor"));
        if (vendedor == null || !token("mobile", vendedores, vendedor).equals(r.param("mobileApiToken"))) {
            json(r, mapa("erro", "Token do vendedor inválido."));
            return;
        }
        Tabela cotas = tabela("230"), pedidos = tabela("16");
        Map<String, Object> cotaVendedor = mapa("precisaValidar", false, "cotaDisponivel", null);
        for (String[] c : cotas.linhas) {
            if (!cotas.valor(c, "CodVendedor").equals(r.param("codVendedor")) || !cotas.valor(c, "CodSegmento").equals(r.param("codSegmento"))
                    || !cotas.valor(c, "Data").startsWith(r.param("data"))) continue;
            BigDecimal disponivel = new BigDecimal(cotas.valor(c, "Cota"));
            for (String[] p : pedidos.linhas) {
                String data = pedidos.valor(p, "previsaoEntrega").isEmpty() ? pedidos.valor(p, "dataEmissao") : pedidos.valor(p, "previsaoEntrega");
                if (pedidos.valor(p, "codVendedor").equals(r.param("codVendedor")) && pedidos.valor(p, "codSegmento").equals(r.param("codSegmento"))
                        && data.startsWith(r.param("data")) && !pedidos.valor(p, "uniqueID").equals(r.param("uniqueIDPedido"))
                        && !pedidos.valor(p, "cancelado").equals("1") && !pedidos.valor(p, "valorTotalPedido").isEmpty()) {
                    disponivel = disponivel.subtract(new BigDecimal(pedidos.valor(p, "valorTotalPedido")));
                }
            }
            cotaVendedor = mapa("precisaValidar", true, "cotaDisponivel", disponivel);
        }
        json(r, mapa("cotaDoVendedor", cotaVendedor, "cotaDaEmpresa", mapa("precisaValidar", false, "cotaDisponivel", null)));
    }

    // ---------------------------------------------------------------- data files

    private Tabela tabela(String tag) throws IOException {
        File[] arquivos = new File(dados, "tabelas").listFiles((d, nome) -> nome.startsWith(tag + ".") && nome.endsWith(".txt"));
        return new Tabela(arquivos == null || arquivos.length == 0 ? new File(dados, "tabelas/" + tag + ".txt") : arquivos[0]);
    }

    /** A file of the server's own (not sent in the sync), created with these columns. */
    private Tabela tabelaServidor(String nome, String... colunas) throws IOException {
        Tabela t = new Tabela(new File(dados, (nome.equals("sincronizacoes") ? "" : "recebidos/") + nome + ".txt"));
        if (t.colunas.isEmpty()) t.colunas.addAll(Arrays.asList(colunas));
        return t;
    }

    private static final class Tabela {
        final File arquivo;
        final List<String> colunas = new ArrayList<>();
        final List<String[]> linhas = new ArrayList<>();

        Tabela(File arquivo) throws IOException {
            this.arquivo = arquivo;
            if (!arquivo.isFile()) return;
            List<String> texto = Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8);
            if (texto.isEmpty()) return;
            colunas.addAll(Arrays.asList(texto.get(0).split("\\|", -1)));
            for (String linha : texto.subList(1, texto.size())) {
                if (!linha.isEmpty()) linhas.add(Arrays.copyOf(linha.split("\\|", -1), colunas.size()));
            }
        }

        int indice(String coluna) {
            for (int i = 0; i < colunas.size(); i++) if (colunas.get(i).equalsIgnoreCase(coluna)) return i;
            return -1;
        }

        String valor(String[] linha, String coluna) {
            int i = indice(coluna);
            return i < 0 || i >= linha.length || linha[i] == null ? "" : linha[i];
        }

        void definir(String[] linha, String coluna, String valor) {
            int i = indice(coluna);
            // A field keeps to one line and never holds the separator.
            if (i >= 0) linha[i] = valor.replace("\r\n", "<br>").replace("\n", "<br>").replace("\r", "<br>").replace("|", "/");
        }

        String[] buscar(String coluna, String valor) {
            for (String[] linha : linhas) if (!valor.isEmpty() && valor(linha, coluna).equalsIgnoreCase(valor)) return linha;
            return null;
        }

        /** Updates the row whose chave matches (or adds one) with the fields named like the columns. */
        String[] gravar(Map<String, ?> registro, String chave) {
            Map<String, Object> campos = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            campos.putAll(registro);
            String[] linha = chave == null ? null : buscar(chave, Json.texto(campos.get(chave)));
            if (linha == null) {
                linha = new String[colunas.size()];
                linhas.add(linha);
            }
            for (Map.Entry<String, Object> campo : campos.entrySet()) {
                String valor = Json.texto(campo.getValue());
                definir(linha, campo.getKey(), valor.equals("true") ? "1" : valor.equals("false") ? "0" : valor);
            }
            return linha;
        }

        Map<String, Object> registro(String[] linha) {
            Map<String, Object> registro = new LinkedHashMap<>();
            for (String coluna : colunas) if (!coluna.startsWith("#") && !coluna.startsWith("_")) registro.put(coluna, valor(linha, coluna));
            return registro;
        }

        int proximo(String coluna) {
            int maior = 0;
            for (String[] linha : linhas) maior = Math.max(maior, inteiro(valor(linha, coluna)));
            return maior + 1;
        }

        void salvar() throws IOException {
            StringBuilder b = new StringBuilder(String.join("|", colunas)).append('\n');
            for (String[] linha : linhas) {
                for (int i = 0; i < colunas.size(); i++) b.append(i > 0 ? "|" : "").append(i < linha.length && linha[i] != null ? linha[i] : "");
                b.append('\n');
            }
            arquivo.getParentFile().mkdirs();
            Files.write(arquivo.toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> mapa(Object... chavesValores) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < chavesValores.length; i += 2) m.put((String) chavesValores[i], chavesValores[i + 1]);
        return m;
    }

    /** The highest id among rows taken out of a table (so a new id never repeats one of them). */
    private static int maiorId(Tabela t, List<String[]> linhas, String coluna) {
        int maior = 0;
        for (String[] l : linhas) maior = Math.max(maior, inteiro(t.valor(l, coluna)));
        return maior;
    }

    private static Map<String, Object> semCaixa(Map<String, Object> m) {
        Map<String, Object> r = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (m != null) r.putAll(m);
        return r;
    }

    private static int inteiro(String texto) {
        try {
            return (int) Double.parseDouble(texto);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String agora() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String hex(String algoritmo, String texto) {
        return hex(algoritmo, texto.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algoritmo, byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algoritmo).digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The password hash the app sends: SHA-256 of (SHA-1 of (md5 + p)) + md5 + p, md5 being the MD5 of p; lowercase hex. */
    static String superHash(String senha) {
        String md5 = hex("MD5", senha);
        String sha1 = hex("SHA-1", md5 + senha);
        return hex("SHA-256", sha1 + md5 + senha);
    }

    /** Just enough JSON: objects as LinkedHashMap, arrays as ArrayList, numbers as BigDecimal. */
    private static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object ler(String texto) {
            return new Json(texto).valor();
        }

        private Object valor() {
            espacos();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                espacos();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    espacos();
                    String chave = cadeia();
                    espacos();
                    i++;
                    m.put(chave, valor());
                    espacos();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                espacos();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(valor());
                    espacos();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return cadeia();
            for (String literal : new String[]{"true", "false", "null"}) {
                if (s.startsWith(literal, i)) {
                    i += literal.length();
                    return literal.equals("null") ? null : Boolean.valueOf(literal);
                }
            }
            int inicio = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            return new BigDecimal(s.substring(inicio, i));
        }

        private String cadeia() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("nrtbf".indexOf(c) >= 0) {
                        c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        private void espacos() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        /** A value as a field of a data file: null empty, numbers plain, objects and arrays as JSON. */
        static String texto(Object valor) {
            if (valor == null) return "";
            if (valor instanceof BigDecimal) return ((BigDecimal) valor).toPlainString();
            if (valor instanceof Map || valor instanceof List) return escrever(valor);
            return valor.toString();
        }

        @SuppressWarnings("unchecked")
        static String escrever(Object valor) {
            if (valor == null) return "null";
            if (valor instanceof Boolean || valor instanceof Number) return texto(valor);
            StringBuilder b = new StringBuilder();
            if (valor instanceof Map) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) valor).entrySet()) {
                    b.append(b.length() == 0 ? "{" : ",").append(escrever(e.getKey())).append(':').append(escrever(e.getValue()));
                }
                return b.length() == 0 ? "{}" : b.append('}').toString();
            }
            if (valor instanceof List) {
                for (Object o : (List<Object>) valor) b.append(b.length() == 0 ? "[" : ",").append(escrever(o));
                return b.length() == 0 ? "[]" : b.append(']').toString();
            }
            b.append('"');
            for (char c : valor.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"').toString();
        }
    }
}
