/*
 * Renders a sales order into an A4 PDF file with iText and returns that file. Gerar loads the
 * company record, the order's client and, when configured, a branch record. It then opens the
 * document on a file in the order PDF directory and registers the inner HeaderFooter page event.
 * Content goes in a fixed order: client block, order block, item table followed by the totals
 * table and an optional signature, and finally the customer observations. On every page the event
 * writes a title and the header table, which CriarCabecalho builds once and caches, and ends the
 * page with a numbered footer. Header or footer failures are not thrown inside the event; they set
 * falhouCabecalho or falhouRodape, which the section builders check before adding more content.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GradeProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.GradeProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * An instance carries state between its methods (cached header and logo, totals widths, failure
 * flags), and every builder relies on Gerar having assigned empresa and cliente first.
 */
public class PDF {
    /**
     * Shared by all instances: 16 pt bold for titles, 10 pt for header and data rows, 8 pt for
     * item-table cells and the footer.
     */
    private static final Font fonteTitulo = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    private static final Font fonteBold = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
    private static final Font fonteNormal = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
    private static final Font fontePequena = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.NORMAL);
    private static final Font fontePequenaNegrito = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.BOLD);

    private Pedido pedido;
    private Cliente cliente;
    private ClienteFennofen empresa;
    /**
     * Stays null unless branch header data is enabled and the order names a branch found by the
     * DAO; every header getter then falls back to the company values.
     */
    private FilialUnidade filial = null;

    private Context ctx;
    /**
     * Header table built on the first page and re-added unchanged on every later page.
     */
    private PdfPTable cabecalho;

    /**
     * Set by the page event when writing a page's title and header, or its footer, throws; the
     * section builders check both flags.
     */
    private boolean falhouCabecalho = false;
    private boolean falhouRodape = false;
    /**
     * Logo image loaded once by AdicionaImagemCabecalho and reused by the header.
     */
    private Image img;
    /**
     * Page event instance; CriarTabelaItensPedido reads and clears its new-page flag.
     */
    private HeaderFooter event;
    /**
     * When true, totals leave out taxes and the tax columns and values are hidden.
     */
    private boolean ocultarValorImposto;

    /**
     * Relative column weights for the totals table, set by CriarTabelaItensPedido to match its tax
     * or no-tax layout and read by AdicionarLinhaTotalPedido; they stay 0 until the item table has
     * been built.
     */
    private int tamanhoCellTotalPedidos = 0;
    private int tamanhoCellQtdePedidos = 0;
    private int tamanhoCellValorPedidos = 0;

    /**
     * Only stores its arguments; company, client and branch data are loaded later, by Gerar.
     */
    public PDF(Context ctx, Pedido pedido, boolean ocultarValorImposto) {
        this.ctx = ctx;
        this.pedido = pedido;
        this.ocultarValorImposto = ocultarValorImposto;
    }

    /**
     * Tax columns and tax values appear only when the company calculates taxes and the caller did
     * not ask to hide them; empresa must already be loaded by Gerar.
     */
    private boolean ExibirInformacoesDeImpostos() {
        return empresa.isCalcularImpostos() && !ocultarValorImposto;
    }

    /**
     * 5 columns (code, product, quantity, unit price, total), or 9 when the four tax columns are
     * added; this must match the header cells, the cells added per item and the width arrays in
     * CriarTabelaItensPedido.
     */
    private int getQtdeColunasListagem() {
        int result = 5;
        if (ExibirInformacoesDeImpostos())
            result = 9;
        return result;
    }

    /**
     * Returns null, writing nothing, when no company record or client is available; otherwise
     * returns the file written at the order's PDF path. Exceptions from content building propagate
     * after the document has been closed.
     */
    public File Gerar() throws Exception {
        empresa = ClienteFennofenDAO.getInstance().getClienteFennofen();
        cliente = pedido.getCliente();

        if (pedido == null || empresa == null || cliente == null)
            return null;

        // Branch data replaces company data in the header only when this setting is on and the
        // order carries a branch code; a lookup that finds nothing leaves filial null, so the
        // company data is used.
        if (ConfiguracoesAdicionais.isUtilizaDadosFilialCabecalho()){
            if(pedido.getCodFilialUnidade() != null){
                filial = FilialUnidadeDAO.getInstance().FindOneByCodigo(pedido.getCodFilialUnidade());
            }
        }

        // The target directory has to exist before the FileOutputStream is opened below.
        DirectoryUtils.CriarCaminhoPdfPedido();

        // A4 page with margins of 10 pt left and right and 15 pt top and bottom.
        Document doc = new Document(PageSize.A4, 10, 10, 15, 15);
        String caminho = DirectoryUtils.getCaminhoPdfPedido() + pedido.getNomeArquivoPdfPedido();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(caminho));
        event = new HeaderFooter();
        // The art box is read back only by HeaderFooter.onEndPage to place the footer, centred at
        // x = (36 + 559) / 2 = 297.5 and drawn at y = 54 - 36 = 18.
        writer.setBoxSize("art", new Rectangle(36, 54, 559, 788));
        writer.setPageEvent(event);

        // Opened outside the try, so a failure here skips close().
        doc.open();

        // The finally closes the document even when a section throws, so the writer finishes its
        // output; the exception still propagates and no File is returned.
        try {
            addMetaData(doc);
            addContent(doc);
        } finally {
            doc.close();
        }
        return new File(caminho);
    }

    /**
     * Fills the PDF information entries (title, subject, keywords, author, creator) from string
     * resources.
     */
    private void addMetaData(Document document) {
        document.addTitle(RString.obter(ctx, R.string.pedido_pdf_demadner));
        document.addSubject(RString.obter(ctx, R.string.demander_forca_de_vendas));
        document.addKeywords(RString.obter(ctx, R.string.pedido_demander));
        document.addAuthor(RString.obter(ctx, R.string.demander_forca_de_vendas));
        document.addCreator(RString.obter(ctx, R.string.fennofen_ti));
    }

    /**
     * Sections are added in reading order; CriarTabelaItensPedido also writes the totals and the
     * signature.
     */
    private void addContent(Document document) throws Exception {
        CriarDadosCliente(document);
        CriarDadosPedido(document);
        CriarTabelaItensPedido(document);
        CriarTabelaObservacao(document);
    }

    /**
     * Called by the page event at the start of each page. The first call builds a three-column
     * table (logo, company or branch identity, tax ids and phones) and caches it in cabecalho;
     * later calls add the cached table again, so header data is fixed at its first use.
     */
    private void CriarCabecalho(Document document) throws DocumentException, ETryedException {
        if (cabecalho != null) {
            document.add(cabecalho);
        } else {
            cabecalho = new PdfPTable(3);
            cabecalho.setWidthPercentage(100);

            // The logo is loaded at most once; a loading failure surfaces as ETryedException,
            // which the page event turns into falhouCabecalho.
            if (img == null)
                AdicionaImagemCabecalho();

            img.setAlignment(com.itextpdf.text.Image.ALIGN_CENTER);
            // The true flag makes iText fit the image into the cell, whose height is fixed at 40
            // pt.
            PdfPCell logomarcaCell = new PdfPCell(img, true);
            logomarcaCell.setFixedHeight(40);
            logomarcaCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logomarcaCell.setHorizontalAlignment(Element.ALIGN_CENTER);

            cabecalho.addCell(logomarcaCell);
            cabecalho.addCell(CriarCelula(CriarTabelaCentralCabecalho(), PdfPCell.ALIGN_LEFT));
            cabecalho.addCell(CriarCelula(CriarTabelaDireitaCabecalho(), PdfPCell.ALIGN_RIGHT));
            // Relative widths: of 750 units the logo column gets 100 (about 13%), the centre
            // column 400 and the right column 250.
            cabecalho.setWidths(new int[]{100, 400, 250});
            document.add(cabecalho);
        }
    }

    private void AdicionaImagemCabecalho() throws ETryedException {
        try {
            // Starts from the company logo file; with branch header data enabled and a branch
            // loaded, that branch's logo file is used instead and the company file is not tried.
            File caminhoImagem = DirectoryUtils.ArquivoLogoCabecalhoPDFPedido();
            if(ConfiguracoesAdicionais.isUtilizaDadosFilialCabecalho()){
                if (filial != null) {
                    caminhoImagem = DirectoryUtils.ArquivoLogoCabecalhoPDFPedidoFilial(filial.getCodigo());
                }
            }


            // A missing or empty file falls back to the logo bundled in the app resources.
            if (caminhoImagem.exists() && caminhoImagem.length() > 0) {
                img = com.itextpdf.text.Image.getInstance(
                        com.itextpdf.text.Image.getInstance(caminhoImagem.getAbsolutePath()));
            } else {
                // The drawable is decoded to a Bitmap and re-encoded as PNG bytes because
                // Image.getInstance takes encoded bytes here; the quality argument 100 does not
                // change lossless PNG output.
                Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.logo);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                img = com.itextpdf.text.Image.getInstance(stream.toByteArray());
            }
        } catch (Exception e) {
            String msg = String.format("%s\n%s", RString.obter(R.string.erro_gerar_cabecalho_pdf), e.getMessage());
            throw new ETryedException(msg);
        }
    }

    /**
     * Centre header column: name, address and city, then optional site and email rows. Values come
     * from the branch when one is loaded, otherwise from the company; whether the site and email
     * rows appear is decided by the company values even when branch values are printed.
     */
    private PdfPTable CriarTabelaCentralCabecalho() {
        PdfPTable tableCentro = CriarTabela(1);
        tableCentro.addCell(CriarCelulaTextoCabecalho(String.format("%s",
                filial!=null? filial.getRazaoSocial():empresa.getRazaoSocial())));
        tableCentro.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obterToUpper(R.string.Endereco),
                filial!=null? filial.getEndereco() : empresa.getEndereco())));
        tableCentro.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obterToUpper(R.string.Cidade),
                filial!=null? filial.getCidade() : empresa.getCidade())));

        if (!Util.isEmpty(empresa.getSite()))
            tableCentro.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                    RString.obterToUpper(R.string.Site),
                    filial!=null? filial.getSite() : empresa.getSite())));

        if (!Util.isEmpty(empresa.getEmail()))
            tableCentro.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                    RString.obterToUpper(R.string.Email),
                    filial!=null? filial.getEmail() : empresa.getEmail())));
        return tableCentro;
    }

    /**
     * Right header column with CNPJ, IE and phones, again preferring the branch; the branch uses
     * getCpfCnpj where the company uses getCNPJ.
     */
    private PdfPTable CriarTabelaDireitaCabecalho() {
        PdfPTable tableDireita = CriarTabela(1);
        tableDireita.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obterToUpper(R.string.Cnpj),
                filial!=null? filial.getCpfCnpj() : empresa.getCNPJ())));
        tableDireita.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obterToUpper(R.string.Ie),
                filial!=null? filial.getIE() : empresa.getIE())));
        tableDireita.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obterToUpper(R.string.Fone),
                filial!=null? filial.getTelefones() : empresa.getTelefones())));
        return tableDireita;
    }

    /**
     * Stops before adding anything when a page event already recorded a header or footer failure,
     * handing the localized error to RStringException. Otherwise adds the section title, a
     * one-column block with the two names and a two-column block of identifiers and contact data.
     */
    private void CriarDadosCliente(Document document) throws DocumentException, ETryedException {
        if (this.falhouCabecalho || this.falhouRodape) {
            RStringException.lancarETryedExceptionSemSentry(R.string.erro_gerar_cabecalho_rodape_pdf);
        }

        document.add(CriarTitulo(RString.obter(R.string.dados_cliente)));

        PdfPTable tableDadosCliente = CriarTabela(1);
        // Each nested table is wrapped in a PdfPCell, which keeps iText's default box border, so
        // each block is framed.
        tableDadosCliente.addCell(CriarCelula(CriarTabelaTopoDadosCliente(), PdfPCell.ALIGN_LEFT));
        document.add(tableDadosCliente);

        PdfPTable tableDetalheCliente = CriarTabela(2);
        tableDetalheCliente.addCell(CriarCelula(CriarTabelaEsquerdaDadosCliente(), PdfPCell.ALIGN_LEFT));
        tableDetalheCliente.addCell(CriarCelula(CriarTabelaDireitaDadosCliente(), PdfPCell.ALIGN_RIGHT));
        document.add(tableDetalheCliente);
    }

    /**
     * Labels depend on the person type: R.string.Nome and R.string.Apelido for an individual,
     * R.string.Razao_Social and R.string.Nome_Fantasia otherwise; the values come from the same
     * getters in both cases.
     */
    private PdfPTable CriarTabelaTopoDadosCliente() {
        PdfPTable tableTopo = CriarTabela(1);
        String nome = RString.obter(cliente.isPessoaFisica() ? R.string.Nome : R.string.Razao_Social);
        String apelido = RString.obter(cliente.isPessoaFisica() ? R.string.Apelido : R.string.Nome_Fantasia);
        tableTopo.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                nome, cliente.getNomeRazao())));
        tableTopo.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                apelido, cliente.getNomeFantasia())));
        return tableTopo;
    }

    /**
     * Same switch for the document labels: CPF and RG for an individual, CNPJ and IE otherwise,
     * printed over getCpfCnpj and getRgIE.
     */
    private PdfPTable CriarTabelaEsquerdaDadosCliente() {
        PdfPTable table = CriarTabela(1);
        String cnpj = RString.obter(cliente.isPessoaFisica() ? R.string.Cpf : R.string.Cnpj);
        String ie = RString.obter(cliente.isPessoaFisica() ? R.string.RG : R.string.Ie);

        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Codigo), cliente.getCodigo())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                cnpj, cliente.getCpfCnpj())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                ie, cliente.getRgIE())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Comprador), cliente.getContato())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.EmailComprador), cliente.getEmailComprador())));
        return table;
    }

    /**
     * Contact column: phone, full address, city with state and postal code, each labelled from
     * resources.
     */
    private PdfPTable CriarTabelaDireitaDadosCliente() {
        PdfPTable table = CriarTabela(1);
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Fone), cliente.getTelefone1())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Endereco), cliente.getEnderecoCompleto())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Cidade), cliente.getCidadeUf())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Cep), cliente.getCep())));
        return table;
    }

    /**
     * Checks the failure flags as CriarDadosCliente does, then lays out the order summary in two
     * columns: identification and terms on the left, values on the right.
     */
    private void CriarDadosPedido(Document document) throws DocumentException, ETryedExceptionSemSentry {
        if (this.falhouCabecalho || this.falhouRodape) {
            RStringException.lancarETryedExceptionSemSentry(R.string.erro_gerar_cabecalho_rodape_pdf);
        }

        document.add(CriarTitulo(RString.obter(R.string.dados_pedido)));

        PdfPTable table = CriarTabela(2);
        table.addCell(CriarCelula(CriarTabelaEsquerdaDadosPedido(), PdfPCell.ALIGN_LEFT));
        table.addCell(CriarCelula(CriarTabelaDireitaDadosPedido(), PdfPCell.ALIGN_RIGHT));
        document.add(table);
    }

    private PdfPTable CriarTabelaEsquerdaDadosPedido() {
        PdfPTable table = CriarTabela(1);
        // The local variable pedido holds the formatted order-number line and hides the field,
        // which is why the field is reached through this.pedido below.
        String pedido = String.format("%s: %s ", RString.obter(R.string.NumeroPedido), this.pedido.getCodigo());
        table.addCell(CriarCelulaTextoCabecalhoBold(pedido));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.DataEmissao), Data.DateTimeToStr(this.pedido.getDataEmissao()))));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.CondicaoPagamento), retornaDadosCondicaoPagamento())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.FormaPagamento), this.pedido.getDescFormaPagamento())));

        // The carrier row depends on the company returned by Util.getClienteFennofen, not on the
        // empresa field.
        if(Util.getClienteFennofen().isControlaTransportadora()){
            table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                    RString.obter(R.string.Transportadora), this.pedido.getDescTransportadora())));
        }

        // The purchase-order number row is tied to the cubage-calculation setting.
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido()) {
            table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                    RString.obter(R.string.OrdemCompra), this.pedido.getNumOrdemCompra())));
        }
        // A missing delivery forecast prints the label with an empty value.
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.PrevisaoEntrega),
                (this.pedido.getPrevisaoEntrega() != null ? Data.DateToStr(this.pedido.getPrevisaoEntrega()) : ""))));

        // Cubage is always printed, with four decimal places.
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.Cubagem), Formatacao.FormatDouble4Casas(this.pedido.getCubagem()))));


       // With the setting on, the issuing seller is printed, otherwise the order's seller; if the
       // chosen one is null the row is omitted and the other seller is not used instead.
       if(ConfiguracoesAdicionais.isImprimirDadosVendedorEmissorPDF()) {
            if (this.pedido.getVendedorEmissor() != null) {
                table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                        RString.obter(R.string.Vendedor),this.pedido.getVendedorEmissor().getNome())));
            }
        } else {
            if (this.pedido.getVendedor() != null) {
                table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                        RString.obter(R.string.Vendedor),this.pedido.getVendedor().getNome())));
            }
        }

        return table;
    }

    /**
     * Returns the payment-condition description, with the condition's percentage appended in
     * parentheses when the setting allows; e.g. a description 30/60 with 2.5 becomes "30/60
     * (2.5%)".
     */
    private String retornaDadosCondicaoPagamento(){
        String condicaoPagto = this.pedido.getDescCondPagamento();
        if(ConfiguracoesAdicionais.adicionarAcrescDescCondicaoPDF() &&
                (this.pedido.getPercJurosCondPag() != 0 || !Util.isEmpty(String.valueOf(this.pedido.getPercJurosCondPag())))){
            condicaoPagto += " ("+this.pedido.getPercJurosCondPag() + "%)";
        }
        return condicaoPagto;
    }


    /**
     * Right column of values. Freight, IPI, ICMS-ST and the additional tax are formatted as
     * currency; the tax values print R.string.NaoCalculado unless ExibirInformacoesDeImpostos
     * allows them.
     */
    private PdfPTable CriarTabelaDireitaDadosPedido() {
        PdfPTable table = CriarTabela(1);

        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.QuantidadeProdutos), this.pedido.getQtdeItens())));
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.ValorProdutos), Formatacao.FormatarMoeda(this.pedido.getValorProdutosComDescAcres()))));
        // The freight type's description follows the freight value only when the company controls
        // freight per order and the order has a type; otherwise the last %s prints an empty
        // string.
        String descricaoFrete="";
        if(Util.getClienteFennofen().isControlaFretePedido()) {
            TipoFrete tipoFrete = this.pedido.getObjTipoFrete();
            if(tipoFrete != null){
                descricaoFrete = tipoFrete.getDescricao();
            }
        }
        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s %s",
                RString.obter(R.string.ValorFrete), Formatacao.FormatarMoeda(this.pedido.getValorFrete()), descricaoFrete)));

        String valorIPI = RString.obter(R.string.NaoCalculado);
        String valorICMSST = RString.obter(R.string.NaoCalculado);
        String valorTaxaAdicional = RString.obter(R.string.NaoCalculado);

        if (ExibirInformacoesDeImpostos()) {
            valorIPI = Formatacao.FormatarMoeda(this.pedido.getValorIPI());
            valorICMSST = Formatacao.FormatarMoeda(this.pedido.getValorICMS_ST());
            valorTaxaAdicional = Formatacao.FormatarMoeda(this.pedido.getTotalTaxaAdicional());
        }

        table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                RString.obter(R.string.ValorIPI), valorIPI)));
        // The %S conversion upper-cases the label, so this row's label prints in capitals.
        table.addCell(CriarCelulaTextoCabecalho(String.format("%S: %s",
                RString.obter(R.string.ValorIcmsSt), valorICMSST)));

        // This row appears whenever the order has a positive additional-tax total, even when its
        // value reads as not calculated; its label is the configured discount-type description,
        // concatenated into the format string.
        if (this.pedido.getTotalTaxaAdicional() > 0) {
            table.addCell(CriarCelulaTextoCabecalho(String.format(ConfiguracoesAdicionais.getDescricaoTipoDesconto() + ": %s", valorTaxaAdicional)));
        }

        // Same condition as retornaDadosCondicaoPagamento; the sign of the percentage picks the
        // label (negative means a condition discount, otherwise a surcharge), while the amount
        // itself is printed without sign.
        if (ConfiguracoesAdicionais.adicionarAcrescDescCondicaoPDF() &&
                (this.pedido.getPercJurosCondPag() != 0 || !Util.isEmpty(String.valueOf(this.pedido.getPercJurosCondPag())))) {
            String valorDescAcCondPgto = Formatacao.FormatarMoeda(calculoValorDescAcresCondPagamento());
            if(this.pedido.getPercJurosCondPag() < 0){
                table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                        RString.obter(R.string.DescontoCondicao), valorDescAcCondPgto)));
            }else{
                table.addCell(CriarCelulaTextoCabecalho(String.format("%s: %s",
                        RString.obter(R.string.AcrescimoCondicao), valorDescAcCondPgto)));
            }
        }

        // Printed total: the full order total, or the product value with discounts and surcharges
        // when taxes are hidden, as in the total row under the item table.
        double valorPedido = pedido.getValorTotalPedido();

        if (ocultarValorImposto) {
            valorPedido = pedido.getValorProdutosComDescAcres();
        }

        // Net and gross weight with four decimals, only when weight calculation is enabled; both
        // come before the bold order total, which stays last.
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido()) {
            table.addCell(CriarCelulaTextoCabecalhoBold(String.format("%s: %s",
                    RString.obter(R.string.PesoLiquido), Formatacao.FormatDouble4Casas(this.pedido.getPesoLiquido()))));
            table.addCell(CriarCelulaTextoCabecalhoBold(String.format("%s: %s",
                    RString.obter(R.string.PesoBruto), Formatacao.FormatDouble4Casas(this.pedido.getPesoBruto()))));
        }
        table.addCell(CriarCelulaTextoCabecalhoBold(String.format("%s: %s",
                RString.obter(R.string.ValorTotalPedido), Formatacao.FormatarMoeda(valorPedido))));
        return table;
    }

    /**
     * Amount of the condition's discount or surcharge, taken from the product value before
     * discounts and surcharges and returned without sign; e.g. 2.5 percent of 400.00 gives 10.00,
     * and -2.5 percent gives -10.00, returned as 10.00.
     */
    private double calculoValorDescAcresCondPagamento(){
        double valorDescAcCondPgto = pedido.getValorProdutosSemDescAcres()*(pedido.getPercJurosCondPag()/100);
        if(valorDescAcCondPgto < 0)
            valorDescAcCondPgto *= -1;
        return valorDescAcCondPgto;
    }

    /**
     * Builds the whole item table in memory and adds it in one call, then the totals table and the
     * optional signature. Its layout choice also sets the tamanhoCell fields that
     * AdicionarLinhaTotalPedido reads, so the two run in this order.
     */
    private void CriarTabelaItensPedido(Document document) throws DocumentException, ETryedExceptionSemSentry {
        document.add(CriarTitulo(RString.obter(R.string.itens_do_pedido)));

        PdfPTable table = CriarTabela(getQtdeColunasListagem());
        // Heading row; the cells added here and for each item must add up to
        // getQtdeColunasListagem(), or later cells shift into the wrong columns.
        table.addCell(CriarColunaItemPedido(RString.obter(R.string.Codigo)));
        table.addCell(CriarCelulaPequenaNegrito(RString.obter(R.string.Produto), PdfPCell.ALIGN_LEFT));
        table.addCell(CriarColunaItemPedido(RString.obter(R.string.Qtde)));
        table.addCell(CriarColunaItemPedido(RString.obter(R.string.RSUnidade)));

        if (ExibirInformacoesDeImpostos()) {
            table.addCell(CriarColunaItemPedido(RString.obter(R.string.RS_produtos)));
            table.addCell(CriarColunaItemPedido(RString.obter(R.string.RS_icmsst)));
            table.addCell(CriarColunaItemPedido(RString.obter(R.string.RS_ipi)));
            table.addCell(CriarColunaItemPedido("R$ " + ConfiguracoesAdicionais.getDescricaoTipoDesconto()));
        }

        table.addCell(CriarColunaItemPedido(RString.obter(R.string.RS_total)));

        if (ExibirInformacoesDeImpostos()) {
            // Relative widths for the 9-column tax layout, where the product column takes 370 of
            // 940 units; the totals table gets weights 480, 90 and 450.
            table.setWidths(new int[]{90, 370, 60, 90, 100, 60, 90, 90, 90});
            tamanhoCellTotalPedidos = 480;
            tamanhoCellQtdePedidos = 90;
            tamanhoCellValorPedidos = 450;
        } else {
            // Relative widths for the 5-column layout, where the product column takes 540 of 980
            // units; the totals table gets weights 610, 110 and 250.
            table.setWidths(new int[]{90, 540, 90, 130, 130});
            tamanhoCellTotalPedidos = 610;
            tamanhoCellQtdePedidos = 110;
            tamanhoCellValorPedidos = 250;
        }

        // Items come in the order given by getItensPedidoOrdemGrade.
        for (ItemPedido itemPedido : this.pedido.getItensPedidoOrdemGrade()) {
            // HeaderFooter.onEndPage raises this flag whenever a page ends; when the loop sees it,
            // it starts a new page, clears the flag and checks again whether a page's title,
            // header or footer failed.
            if (event.isPrecisaGerarNovaPagina()) {
                document.newPage();
                event.setPrecisaGerarNovaPagina(false);
                if (this.falhouCabecalho || this.falhouRodape) {
                    RStringException.lancarETryedExceptionSemSentry(R.string.erro_gerar_cabecalho_rodape_pdf);
                }
            }
            table.addCell(CriarCelulaPequena(itemPedido.getCodProduto(), PdfPCell.ALIGN_RIGHT));

            // Collects the item's grade lines as "description: quantity;  ", e.g. grades P and M
            // give "P: <qty>;  M: <qty>;  ". A grade without a matching GradeProduto shows as N/A
            // with its code, and each grade line costs a separate DAO lookup.
            StringBuilder descricaoGrade = new StringBuilder();
            List<ItemPedidoGrade> gradesDesteItem = ItemPedidoGradeDAO.getInstance().listarByItemPedido(itemPedido);
            for (ItemPedidoGrade grade : gradesDesteItem) {
                GradeProduto gradeProduto = GradeProdutoDAO.getInstance().getGrade(grade.getCodProdutoGrade());
                String descricao = String.format("N/A(cod. %s)",grade.getCodProdutoGrade());
                if (gradeProduto != null)
                    descricao = gradeProduto.getDescricao();
                descricaoGrade.append(descricao).append(": ");
                descricaoGrade.append(grade.getQuantidade()).append(";  ");
            }
            // Only items with grades get the extra line under the product description.
            if (descricaoGrade.length() == 0)
                table.addCell(CriarCelulaPequena(itemPedido.getDescProduto(), PdfPCell.ALIGN_LEFT));
            else
                table.addCell(CriarCelulaPequena(itemPedido.getDescProduto() + "\n" + descricaoGrade.toString(), PdfPCell.ALIGN_LEFT));

            table.addCell(CriarCelulaPequena(itemPedido.getQuantidadeUnidade(), PdfPCell.ALIGN_RIGHT));
            table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(itemPedido.getValorUnitarioDeVenda()), PdfPCell.ALIGN_RIGHT));

            // The four tax cells use the same condition as the four tax headings, so the columns
            // stay aligned.
            if (ExibirInformacoesDeImpostos()) {
                table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(itemPedido.getValorTotalProdutosComDescontoRateado()), PdfPCell.ALIGN_RIGHT));
                table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(itemPedido.getValorTotalICMSST()), PdfPCell.ALIGN_RIGHT));
                table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(itemPedido.getValorTotalIPI()), PdfPCell.ALIGN_RIGHT));
                table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(itemPedido.getValorTaxaAdicional()), PdfPCell.ALIGN_RIGHT));
            }

            // Row total with taxes, or the product value with the apportioned discount when taxes
            // are hidden.
            double valorTotalItem = itemPedido.getValorTotalComImpostos();
            if (ocultarValorImposto) {
                valorTotalItem = itemPedido.getValorTotalProdutosComDescontoRateado();
            }
            table.addCell(CriarCelulaPequena(Formatacao.FormatarMoeda(valorTotalItem), PdfPCell.ALIGN_RIGHT));
        }

        document.add(table);

        AdicionarLinhaTotalPedido(document);
        adicionarAssinaturaDoPedidoSeConfigurado(document);
    }

    /**
     * Three-column totals table sized by the weights CriarTabelaItensPedido chose. The first row
     * holds the label, the summed item quantity and the value; when the company controls freight,
     * two more rows give the freight and the full order total.
     */
    private void AdicionarLinhaTotalPedido(Document document) throws DocumentException {
        PdfPTable table = CriarTabela(3);
        table.setWidths(new int[]{tamanhoCellTotalPedidos, tamanhoCellQtdePedidos, tamanhoCellValorPedidos});
        table.addCell(CriarCelula(String.format("%s:", RString.obter(R.string.Total)), PdfPCell.ALIGN_LEFT, 1, fonteBold));
        // The label and the formatted quantity sum are joined without a space.
        String numQtdeProdutos = String.format("%s:", RString.obter(R.string.Qtde)) +
                Formatacao.AjustarCasaDecimal(this.pedido.SomarQtdeItensDosItens());
        table.addCell(CriarCelula(numQtdeProdutos, fonteBold));

        // With hidden taxes this shows the product value with discounts and surcharges; otherwise
        // the total without freight, e.g. a total of 1100.00 with 100.00 of freight shows 1000.00.
        // The subtraction happens even when the freight rows below are not printed.
        if (ocultarValorImposto) {
            table.addCell(CriarCelula(Formatacao.FormatarMoeda(this.pedido.getValorProdutosComDescAcres()),
                    PdfPCell.ALIGN_RIGHT, 1, fonteBold));
        } else {
            table.addCell(CriarCelula(Formatacao.FormatarMoeda(this.pedido.getValorTotalPedido() - this.pedido.getValorFrete()),
                    PdfPCell.ALIGN_RIGHT, 1, fonteBold));
        }

        if(Util.getClienteFennofen().isControlaFretePedido()){
            table.addCell(CriarCelula(String.format("%s:", RString.obter(R.string.ValorFrete)), PdfPCell.ALIGN_LEFT, 1, fonteBold));
            // Empty middle cells keep the freight and total rows aligned with the three columns.
            table.addCell(CriarCelula("", PdfPCell.ALIGN_LEFT, 1, fonteBold));
            table.addCell(CriarCelula(Formatacao.FormatarMoeda(this.pedido.getValorFrete()), PdfPCell.ALIGN_RIGHT, 1, fonteBold));

            table.addCell(CriarCelula(String.format("%s:", RString.obter(R.string.ValorTotalPedido)), PdfPCell.ALIGN_LEFT, 1, fonteBold));
            table.addCell(CriarCelula("", PdfPCell.ALIGN_LEFT, 1, fonteBold));
            table.addCell(CriarCelula(Formatacao.FormatarMoeda(this.pedido.getValorTotalPedido()), PdfPCell.ALIGN_RIGHT, 1, fonteBold));
        }

        document.add(table);
    }

    /**
     * Adds the signature only when the setting is on and AquisicaoFotoAsinaturaMenorDoPedido
     * returns an existing file; each missing piece makes it return quietly. Errors while loading
     * or adding the image go to MyException.capturarException and are not rethrown, so the rest of
     * the PDF is still produced.
     */
    private void adicionarAssinaturaDoPedidoSeConfigurado(Document document) {

        if (!ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido()) {
            return;
        }

        File imagem = new AquisicaoFotoAsinaturaMenorDoPedido().setPedido(this.pedido).executar();

        if (imagem == null) {
            return;
        }

        if (!imagem.exists()) {
            return;
        }

        try {

            Image assinaturaPdf = Image.getInstance(imagem.getAbsolutePath());

            if (assinaturaPdf == null) {
                return;
            }

            // Two single-column tables: one for the bold label, with 5 pt of spacing above and
            // below, and one whose borderless cell holds the image at a fixed height of 30 pt.
            PdfPTable bodyTable = new PdfPTable(1);
            bodyTable.setWidthPercentage(100);
            bodyTable.setSpacingBefore(5);
            bodyTable.setSpacingAfter(5);

            PdfPTable table = new PdfPTable(1);
            table.setWidthPercentage(100);

            Phrase p = new Phrase(String.format("%s:", RString.obter(R.string.Assinatura)), fonteBold);
            PdfPCell assinatura = new PdfPCell(p);
            assinatura.setHorizontalAlignment(Element.ALIGN_LEFT);
            assinatura.setVerticalAlignment(Element.ALIGN_MIDDLE);
            assinatura.setBorder(PdfPCell.NO_BORDER);
            bodyTable.addCell(assinatura);

            PdfPCell cellObjectAssinatura = new PdfPCell();
            cellObjectAssinatura.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellObjectAssinatura.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellObjectAssinatura.setFixedHeight(30);

            cellObjectAssinatura.addElement(assinaturaPdf);
            cellObjectAssinatura.setBorder(PdfPCell.NO_BORDER);
            table.addCell(cellObjectAssinatura);

            document.add(bodyTable);
            document.add(table);

        } catch (Exception ex) {
            MyException.capturarException(ex);
        }

    }

    /**
     * Observation block, skipped entirely when the client observation is empty; 10 pt of space
     * separates it from the content above.
     */
    private void CriarTabelaObservacao(Document document) throws DocumentException {
        if (!Util.isEmpty(pedido.getObservacaoCliente())) {
            PdfPTable table = CriarTabela(1);
            table.setSpacingBefore(10);

            table.addCell(CriarCelulaTextoCabecalhoBold(String.format("%s:", RString.obter(R.string.Observacoes))));
            table.addCell(CriarCelulaTextoCabecalho(pedido.getObservacaoCliente()));
            document.add(table);
        }
    }

    /**
     * Centred paragraph with 5 pt after it, used for section and page titles.
     */
    private Paragraph CriarParagrafo(String texto, Font fonte) {
        Paragraph par = new Paragraph(texto, fonte);
        par.setAlignment(Element.ALIGN_CENTER);
        par.setSpacingAfter(5);
        return par;
    }

    private Paragraph CriarTitulo(String texto) {
        return CriarParagrafo(texto, fonteTitulo);
    }

    /**
     * Full-width table; the default cell's border is removed, but PdfPCell objects passed to
     * addCell keep their own borders.
     */
    private PdfPTable CriarTabela(int numCols) {
        PdfPTable table = new PdfPTable(numCols);
        table.setWidthPercentage(100);
        table.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
        return table;
    }

    /**
     * Wraps a nested table in a cell, which keeps PdfPCell's default box border.
     */
    private static PdfPCell CriarCelula(PdfPTable tabela, int alinhamento) {
        PdfPCell celula = new PdfPCell(tabela);
        celula.setHorizontalAlignment(alinhamento);
        return celula;
    }

    /**
     * Borderless 10 pt cells for the header and data blocks.
     */
    private static PdfPCell CriarCelulaTextoCabecalhoBold(String texto) {
        return CriarCelula(texto, PdfPCell.ALIGN_LEFT, PdfPCell.NO_BORDER, fonteBold);
    }

    private static PdfPCell CriarCelulaTextoCabecalho(String texto) {
        return CriarCelula(texto, PdfPCell.ALIGN_LEFT, PdfPCell.NO_BORDER, fonteNormal);
    }

    /**
     * Item-table headings: small, bold and right-aligned.
     */
    private static PdfPCell CriarColunaItemPedido(String texto) {
        return CriarCelulaPequenaNegrito(texto, PdfPCell.ALIGN_RIGHT);
    }

    /**
     * Item-table cells; the border argument 1 is iText's TOP bit, so these cells draw only a top
     * rule.
     */
    private static PdfPCell CriarCelulaPequena(String texto, int alinhamento) {
        return CriarCelula(texto, alinhamento, 1, fontePequena);
    }

    private static PdfPCell CriarCelulaPequenaNegrito(String texto, int alinhamento) {
        return CriarCelula(texto, alinhamento, 1, fontePequenaNegrito);
    }

    /**
     * Base builder: text in the given font, with alignment and an iText border bit mask, where 0
     * means no border.
     */
    private static PdfPCell CriarCelula(String texto, int alinhamento, int borda, Font fonte) {
        PdfPCell celula = new PdfPCell(new Phrase(texto, fonte));
        celula.setHorizontalAlignment(alinhamento);
        celula.setBorder(borda);
        return celula;
    }

    /**
     * Totals cell: right-aligned, with a top rule and no wrapping, so long values stay on one
     * line.
     */
    private static PdfPCell CriarCelula(String texto, Font fonte) {
        PdfPCell celula = CriarCelula(texto, PdfPCell.ALIGN_RIGHT, 1, fonte);
        celula.setNoWrap(true);
        return celula;
    }

    /**
     * Page event that numbers pages, writes the page title and header when a page starts and the
     * footer when it ends. As an inner class it uses the enclosing PDF's context, order, header
     * builder and failure flags.
     */
    class HeaderFooter extends PdfPageEventHelper {
        /**
         * Incremented at every page start, so the footer of the page being written shows its
         * 1-based number.
         */
        int pagenumber;
        /**
         * Raised at each page end; read and cleared by the item loop.
         */
        private boolean precisaGerarNovaPagina;

        boolean isPrecisaGerarNovaPagina() {
            return precisaGerarNovaPagina;
        }

        void setPrecisaGerarNovaPagina(boolean precisaGerarNovaPagina) {
            this.precisaGerarNovaPagina = precisaGerarNovaPagina;
        }

        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            // Counted before any step that may fail, so numbering stays right even when the header
            // fails.
            pagenumber++;
            // Title made from the order type, code and emission date through a format resource,
            // followed by the cached header table. Any exception only sets falhouCabecalho, which
            // the next section check reports, so nothing is thrown out of the page event.
            try {
                String msg = String.format(RString.obter(ctx, R.string.x_num_x_x), pedido.getDescricaoTipoPedido(),
                        pedido.getCodigo(), Data.DateToStr(pedido.getDataEmissao()));
                document.add(CriarTitulo(msg));
                CriarCabecalho(document);
            } catch (Exception ignored) {
                falhouCabecalho = true;
            }
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // Footer text with the page number, centred horizontally in the art box and drawn
                // 36 pt below its bottom edge straight onto the page content.
                Rectangle rect = writer.getBoxSize("art");

                String msgPagina = String.format(RString.obter(ctx, R.string.gerado_pelo_demander_forca_de_vendas_pagina_x),
                        pagenumber);
                ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                        new Phrase(0, msgPagina, fontePequena),
                        (rect.getLeft() + rect.getRight()) / 2, rect.getBottom() - 36, 0);
                // Tells the item loop that a page has ended.
                setPrecisaGerarNovaPagina(true);
            } catch (Exception ignored) {
                falhouRodape = true;
            }
        }
    }
}
