package br.com.fennofen.demander;

public final class R {

    public static final class dimen {
        private dimen() {}

        public static final int IMEI_VersaoWidth=2131165184;

        public static final int activity_horizontal_margin=2131165266;

        public static final int activity_vertical_margin=2131165267;

        public static final int alturaImagemDemanderMain=2131165268;

        public static final int btnAddRemoveHei=2131165275;

        public static final int btnAddRemoveWid=2131165276;

        public static final int btnHeight=2131165277;

        public static final int btnMainHeight=2131165278;

        public static final int btnMainLandHeight=2131165279;

        public static final int btnMainLandText=2131165280;

        public static final int btnMainText=2131165281;

        public static final int btnSincronizarHeight=2131165282;

        public static final int deAteWidthHistoricoPedido=2131165294;

        public static final int descAndroidIdCabecalho=2131165298;

        public static final int descCabecalho=2131165299;

        public static final int descTituloCabecalho=2131165300;

        public static final int descVendedorCabecalho=2131165301;

        public static final int descVersaoAppCabecalho=2131165302;

        public static final int editHeight=2131165353;

        public static final int editObservacoesHeight=2131165354;

        public static final int fontRowProduto=2131165359;

        public static final int fontRowProdutoLarge=2131165360;

        public static final int imageCabecalhoHeight=2131165368;

        public static final int imageCabecalhoWidth=2131165369;

        public static final int imageLandMarginBottom=2131165370;

        public static final int imageLandMarginLeft=2131165371;

        public static final int imageLandMarginRight=2131165372;

        public static final int imageLandMarginTop=2131165373;

        public static final int imageLogoHeight=2131165374;

        public static final int imageMarginBottom=2131165375;

        public static final int imageMarginLeft=2131165376;

        public static final int imageMarginRight=2131165377;

        public static final int imageMarginTop=2131165378;

        public static final int imageStatusRow=2131165379;

        public static final int imageTipoLista=2131165380;

        public static final int imeiWidth=2131165381;

        public static final int imgDesenvolvimento=2131165382;

        public static final int imgProduto=2131165383;

        public static final int labelGrande=2131165390;

        public static final int labelPadrao=2131165391;

        public static final int labelPadraoGrande=2131165392;

        public static final int labelPadraoMedium=2131165393;

        public static final int labelPadraoSmall=2131165394;

        public static final int labelPadraoTitle=2131165395;

        public static final int labelPadraoX1=2131165396;

        public static final int labelRowDescPesdido=2131165397;

        public static final int labelRowItemPedido=2131165398;

        public static final int labelRowPedido=2131165399;

        public static final int labelSmall=2131165400;

        public static final int larguraBotoesDeAtalho=2131165401;

        public static final int larguraBotoesDeAtalhoGrande=2131165402;

        public static final int larguraBotoesMaisMenos=2131165403;

        public static final int linha=2131165404;

        public static final int margemLeftImgRotaRotaClientes=2131165793;

        public static final int margemLeftNumeroPosicao=2131165794;

        public static final int margemListagemProdutos=2131165795;

        public static final int margemTopBarraPedidoAddItens=2131165796;

        public static final int margemTopEdtLogin=2131165797;

        public static final int margemTopImgRotaRotaClientes=2131165798;

        public static final int margemTopLabelUltimasCompras=2131165799;

        public static final int margemTopTvVersao=2131165800;

        public static final int marginBigRowPedido=2131165801;

        public static final int marginBottonRowPadrao=2131165802;

        public static final int marginBtnMain=2131165803;

        public static final int marginBtnMainLand=2131165804;

        public static final int marginCheckBoxHistoricoPedido=2131165805;

        public static final int marginClienteAbaPedido=2131165806;

        public static final int marginLarge=2131165807;

        public static final int marginLeftListaPedidos=2131165808;

        public static final int marginLeftTelefoneRowCliente3=2131165809;

        public static final int marginLeftVersao=2131165810;

        public static final int marginMedium=2131165811;

        public static final int marginNormal=2131165812;

        public static final int marginRightPesquisaCidade=2131165813;

        public static final int marginRightRemoverCidade=2131165814;

        public static final int marginRightRowCliente2=2131165815;

        public static final int marginRowProduto=2131165816;

        public static final int marginSmall=2131165817;

        public static final int marginSmall2=2131165818;

        public static final int marginSmallRowPedido=2131165819;

        public static final int marginTopRowPadrao=2131165820;

        public static final int navigation_drawer_width=2131166056;

        public static final int paddingLeftText=2131166072;

        public static final int pedidoAbaItensLabelDescWidth=2131166073;

        public static final int pedidoAbaItensLabelWidth=2131166074;

        public static final int reseumoPedidoLabelWidth=2131166089;

        public static final int rowBtnsWid=2131166090;

        public static final int rowClienteCodigoWidth=2131166091;

        public static final int rowItemPedidoDescricaoWidth=2131166092;

        public static final int rowItemPedidoLabelWidth=2131166093;

        public static final int rowListCodigoWidth=2131166094;

        public static final int rsb_default_height=2131166095;

        public static final int rsb_default_label_text_size=2131166096;

        public static final int scrollbarListViewSize=2131166097;

        public static final int textSizeNumeroPosicao=2131166102;

        public static final int zero=2131166111;
    }

    public static final class drawable {
        private drawable() {}

        public static final int acrescimo=2131230839;

        public static final int adicionar=2131230840;

        public static final int adicionar_verde=2131230841;

        public static final int alerta_lote_vencendo=2131230842;

        public static final int alerta_lote_vencido=2131230843;

        public static final int alterar_vendedor=2131230844;

        public static final int anexo_produto=2131230847;

        public static final int arquivo=2131230848;

        public static final int assinatura=2131230849;

        public static final int atencao=2131230851;

        public static final int bandeira_verde=2131230854;

        public static final int bandeira_vermelha=2131230855;

        public static final int bluetooth=2131230856;

        public static final int bluetooth_pareado=2131230857;

        public static final int btn_menu_acoes_vendas=2131230862;

        public static final int btn_menu_banco_de_dados=2131230863;

        public static final int btn_menu_checkin=2131230864;

        public static final int btn_menu_clientes=2131230865;

        public static final int btn_menu_dashboard=2131230866;

        public static final int btn_menu_estoque_cliente=2131230867;

        public static final int btn_menu_eventos=2131230868;

        public static final int btn_menu_graficos=2131230869;

        public static final int btn_menu_listagem_pedidos=2131230870;

        public static final int btn_menu_metas=2131230871;

        public static final int btn_menu_novo_pedido=2131230872;

        public static final int btn_menu_oportunidades=2131230873;

        public static final int btn_menu_produtos=2131230874;

        public static final int btn_menu_prospectos=2131230875;

        public static final int btn_menu_relatorio=2131230876;

        public static final int btn_menu_rotas=2131230877;

        public static final int btn_menu_sair=2131230878;

        public static final int btn_menu_saldo_flex=2131230879;

        public static final int btn_menu_selecionar_vendedor=2131230880;

        public static final int btn_menu_sincronizar=2131230881;

        public static final int btn_menu_titulos_financeiros=2131230882;

        public static final int btn_menu_visita_sem_venda=2131230883;

        public static final int calendario=2131230888;

        public static final int camera=2131230889;

        public static final int cancelar=2131230890;

        public static final int carro=2131230891;

        public static final int certo_verde=2131230892;

        public static final int check=2131230893;

        public static final int codigo_barras_preto=2131230895;

        public static final int compartilhar=2131230915;

        public static final int compartilhar_preto=2131230916;

        public static final int configurar=2131230917;

        public static final int deletar=2131230919;

        public static final int desconto_verde=2131230920;

        public static final int editar=2131230926;

        public static final int editar_laranja=2131230927;

        public static final int email=2131230928;

        public static final int enviar=2131230929;

        public static final int estrela_verde=2131230930;

        public static final int expandir=2131230931;

        public static final int exportar=2131230932;

        public static final int fechar=2131230933;

        public static final int fechar_preto=2131230934;

        public static final int filtros=2131230935;

        public static final int ic_launcher_foreground=2131230950;

        public static final int ic_notification=2131230958;

        public static final int ic_whatsapp=2131230961;

        public static final int imagem_indisponivel=2131230962;

        public static final int imagem_indisponivel_azul=2131230963;

        public static final int imprimir=2131230964;

        public static final int inativo=2131230965;

        public static final int info=2131230967;

        public static final int ja_comprado=2131230968;

        public static final int lancamento_produto=2131230969;

        public static final int limpar_memoria=2131230970;

        public static final int listagem_pedidos=2131230971;

        public static final int localizacao=2131230972;

        public static final int login=2131230973;

        public static final int login_demo=2131230974;

        public static final int logo=2131230975;

        public static final int logo_cabecalho=2131230976;

        public static final int logoff=2131230977;

        public static final int mais_opcoes=2131230990;

        public static final int mala=2131230991;

        public static final int mapa=2131230992;

        public static final int menu_opcoes=2131231003;

        public static final int nao_comprado=2131231042;

        public static final int nao_encontrado=2131231043;

        public static final int nav_bar_preto=2131231044;

        public static final int nova_funcionalidade=2131231059;

        public static final int ok=2131231060;

        public static final int olho=2131231061;

        public static final int olho_2=2131231062;

        public static final int olho_oculto=2131231063;

        public static final int olho_visivel=2131231064;

        public static final int oportunidade=2131231065;

        public static final int pdf=2131231066;

        public static final int pendente_exportacao=2131231067;

        public static final int permissao_camera=2131231068;

        public static final int permissao_estado=2131231069;

        public static final int permissao_estado_dispositivo=2131231070;

        public static final int permissao_galeria=2131231071;

        public static final int permissao_storage=2131231072;

        public static final int pesquisar=2131231074;

        public static final int pesquisar_preto=2131231075;

        public static final int pesquisar_preto_maior=2131231076;

        public static final int placeholder=2131231077;

        public static final int pode_exportar=2131231081;

        public static final int politica_preco_verde=2131231082;

        public static final int preco_por_qtde=2131231083;

        public static final int promocao=2131231084;

        public static final int radio_button_selecionado=2131231089;

        public static final int recebimento_financeiro=2131231090;

        public static final int recebimento_recebido=2131231091;

        public static final int relatorios=2131231092;

        public static final int reordenar=2131231093;

        public static final int restaurar_banco=2131231094;

        public static final int salvar=2131231095;

        public static final int salvar_preto=2131231096;

        public static final int seta_baixo_cinza=2131231097;

        public static final int seta_baixo_vermelha=2131231098;

        public static final int seta_cima_cinza=2131231099;

        public static final int seta_cima_verde=2131231100;

        public static final int seta_dupla_direita_preto=2131231101;

        public static final int sifrao=2131231103;

        public static final int sincronizar=2131231104;

        public static final int split_horizontal=2131231105;

        public static final int split_vertical=2131231106;

        public static final int subject=2131231107;

        public static final int suporte=2131231108;

        public static final int suporte_remoto=2131231109;

        public static final int tab_auxiliares=2131231110;

        public static final int tab_auxiliares_branco=2131231111;

        public static final int tab_contato=2131231112;

        public static final int tab_contato_branco=2131231113;

        public static final int tab_dados=2131231114;

        public static final int tab_dados_branco=2131231115;

        public static final int tab_endereco=2131231116;

        public static final int tab_endereco_branco=2131231117;

        public static final int tab_evento=2131231118;

        public static final int tab_evento_branco=2131231119;

        public static final int tab_financeiro=2131231120;

        public static final int tab_financeiro_branco=2131231121;

        public static final int tab_pedidos=2131231122;

        public static final int tab_pedidos_branco=2131231123;

        public static final int tab_resumo=2131231124;

        public static final int tab_resumo_branco=2131231125;

        public static final int tab_titulo_financeiro=2131231126;

        public static final int tab_titulo_financeiro_branco=2131231127;

        public static final int telefone=2131231128;

        public static final int tipo_lista=2131231130;

        public static final int tipo_lista_2_preto=2131231131;

        public static final int tipo_lista_listagem=2131231132;

        public static final int tipo_lista_listagem_cinza=2131231133;

        public static final int tipo_lista_preto=2131231134;

        public static final int titulos_financeiros=2131231135;

        public static final int tree=2131231139;

        public static final int tree_cinza=2131231140;

        public static final int view_list=2131231141;

        public static final int xml_backgroud_contagem=2131231142;

        public static final int xml_borda_card_oportunidade=2131231143;

        public static final int xml_borda_cinza_sem_background=2131231144;

        public static final int xml_borda_cinza_text_view=2131231145;

        public static final int xml_borda_politica_preco=2131231146;

        public static final int xml_borda_redonda_preta=2131231147;

        public static final int xml_borda_tabela_grade_produto_tag=2131231148;

        public static final int xml_borda_vermelha_arrendondada=2131231149;

        public static final int xml_borda_vermelha_com_margin=2131231150;

        public static final int xml_bordas_vermelhas=2131231151;

        public static final int xml_border=2131231152;

        public static final int xml_border_destak=2131231153;

        public static final int xml_border_edt_pedido_rapido=2131231154;

        public static final int xml_btn_add_disabled=2131231155;

        public static final int xml_btn_add_enabled=2131231156;

        public static final int xml_btn_add_pressed=2131231157;

        public static final int xml_btn_add_selector=2131231158;

        public static final int xml_btn_remove_disabled=2131231159;

        public static final int xml_btn_remove_enabled=2131231160;

        public static final int xml_btn_remove_pressed=2131231161;

        public static final int xml_btn_remove_selector=2131231162;

        public static final int xml_cliente_inadimplente=2131231163;

        public static final int xml_list_background_metas=2131231164;

        public static final int xml_rounded_bottomsheet=2131231165;

        public static final int xml_rounded_button=2131231166;

        public static final int xml_sublinhado_preto=2131231167;

        public static final int xml_table_item_border=2131231168;

        public static final int xml_view_click=2131231169;

        public static final int xml_view_click_pressed=2131231170;
    }

    public static final class font {
        private font() {}

        public static final int fira_sans_light=2131296256;

        public static final int fira_sans_medium=2131296257;

        public static final int fira_sans_regular=2131296258;

        public static final int fira_sans_semi_bold=2131296259;
    }

    public static final class id {
        public static final int Divisor1=2131361796;

        public static final int DtPedido=2131361797;

        public static final int NumPedido=2131361801;

        public static final int TvPercMargemContribuicao=2131361809;

        public static final int VlrPedido=2131361810;

        public static final int abaContato=2131361811;

        public static final int abaDados=2131361812;

        public static final int abaDadosCliente=2131361813;

        public static final int abaEndereco=2131361814;

        public static final int abaFinanceiro=2131361815;

        public static final int action_settings=2131361871;

        public static final int address=2131361876;

        public static final int avaliacaoNPSSeekBar=2131361900;

        public static final int barraFechar=2131361901;

        public static final int bgBorda=2131361907;

        public static final int bgBtnNovoEvento=2131361908;

        public static final int bgBtnNovoPedido=2131361909;

        public static final int bgCidade=2131361910;

        public static final int bgCliente=2131361911;

        public static final int bgClienteTitulo=2131361912;

        public static final int bgEmail=2131361913;

        public static final int bgEmailVendedor=2131361914;

        public static final int bgFilialUnidade=2131361915;

        public static final int bgFundo=2131361916;

        public static final int bgFundoVisita=2131361917;

        public static final int bgHistoricoPedidos=2131361918;

        public static final int bgIMEI=2131361919;

        public static final int bgInicial=2131361920;

        public static final int bgListaPreco=2131361921;

        public static final int bgRota=2131361922;

        public static final int bgScroll=2131361923;

        public static final int bgSincFotos=2131361924;

        public static final int bgTvPercentualValor=2131361925;

        public static final int bg_cabecalho=2131361926;

        public static final int botoes=2131361928;

        public static final int btnAbrirMapa=2131361940;

        public static final int btnAcao=2131361941;

        public static final int btnAddNovo=2131361942;

        public static final int btnAdicionarGrade=2131361943;

        public static final int btnAdicionarItem=2131361944;

        public static final int btnAnexosProduto=2131361945;

        public static final int btnAplicar=2131361946;

        public static final int btnAplicarDesconto=2131361947;

        public static final int btnAplicarFiltros=2131361948;

        public static final int btnAplicarQuantidade=2131361949;

        public static final int btnBairro=2131361951;

        public static final int btnBloqueado=2131361952;

        public static final int btnCadastrarEvento=2131361953;

        public static final int btnCam=2131361954;

        public static final int btnCancelar=2131361955;

        public static final int btnCapturarPosicaoGeografica=2131361956;

        public static final int btnClear=2131361957;

        public static final int btnCliente=2131361958;

        public static final int btnCodCidade=2131361959;

        public static final int btnCodCliente=2131361960;

        public static final int btnCodCondicaoPagamento=2131361961;

        public static final int btnCodEnderecoCobranca=2131361962;

        public static final int btnCodEnderecoEntrega=2131361963;

        public static final int btnCodEnderecoFaturamento=2131361964;

        public static final int btnCodFilialUnidade=2131361965;

        public static final int btnCodFormaPagamento=2131361966;

        public static final int btnCodGrupoProduto=2131361967;

        public static final int btnCodListaPreco=2131361968;

        public static final int btnCodMotivo=2131361969;

        public static final int btnCodPedidoPrincipal=2131361970;

        public static final int btnCodRedespacho=2131361971;

        public static final int btnCodRotaA=2131361972;

        public static final int btnCodSegmento=2131361973;

        public static final int btnCodTipoDesconto=2131361974;

        public static final int btnCodTipoFrete=2131361975;

        public static final int btnCodTransportadora=2131361976;

        public static final int btnComoChegar=2131361977;

        public static final int btnConfirmar=2131361978;

        public static final int btnConsultaDocErro=2131361979;

        public static final int btnDescCidade=2131361980;

        public static final int btnDescCliente=2131361981;

        public static final int btnDescCondicaoPagamento=2131361982;

        public static final int btnDescDivisaoVendas=2131361983;

        public static final int btnDescEnderecoCobranca=2131361984;

        public static final int btnDescEnderecoEntrega=2131361985;

        public static final int btnDescEnderecoFaturamento=2131361986;

        public static final int btnDescEstado=2131361987;

        public static final int btnDescFilialUnidade=2131361988;

        public static final int btnDescFormaPagamento=2131361989;

        public static final int btnDescGrupoProduto=2131361990;

        public static final int btnDescListaPreco=2131361991;

        public static final int btnDescMarca=2131361992;

        public static final int btnDescMotivo=2131361993;

        public static final int btnDescPedidoPrincipal=2131361994;

        public static final int btnDescProduto=2131361995;

        public static final int btnDescRedespacho=2131361996;

        public static final int btnDescRota=2131361997;

        public static final int btnDescSegmento=2131361998;

        public static final int btnDescTipoCliente=2131361999;

        public static final int btnDescTipoDesconto=2131362000;

        public static final int btnDescTipoFrete=2131362001;

        public static final int btnDescTransportadora=2131362002;

        public static final int btnDescVendedor=2131362003;

        public static final int btnDescontosAcrescimos=2131362004;

        public static final int btnEditar=2131362005;

        public static final int btnEnviar=2131362006;

        public static final int btnExcluir=2131362007;

        public static final int btnExibirPrecoPorQuantidade=2131362008;

        public static final int btnExpandirFiltros=2131362009;

        public static final int btnExpandirOcultar=2131362010;

        public static final int btnFechar=2131362011;

        public static final int btnFiltros=2131362012;

        public static final int btnFiltrosGrade=2131362013;

        public static final int btnGrupoEconomico=2131362014;

        public static final int btnImprimir=2131362015;

        public static final int btnLerCodigoBarras=2131362016;

        public static final int btnLimpar=2131362017;

        public static final int btnLimparFiltro=2131362018;

        public static final int btnLimparObjeto=2131362019;

        public static final int btnLogin=2131362020;

        public static final int btnMais=2131362021;

        public static final int btnMais2=2131362022;

        public static final int btnMaisContatos=2131362023;

        public static final int btnMarcarDesmarcarTodos=2131362024;

        public static final int btnMenos=2131362025;

        public static final int btnMenos2=2131362026;

        public static final int btnMenuContexto=2131362027;

        public static final int btnMenuGaveta=2131362028;

        public static final int btnNaoExibirMais=2131362029;

        public static final int btnNaoVejoClientes=2131362030;

        public static final int btnNovo=2131362031;

        public static final int btnNovoEvento=2131362032;

        public static final int btnNovoPedido=2131362033;

        public static final int btnObjeto=2131362034;

        public static final int btnOutrosPrecosProduto=2131362035;

        public static final int btnPedidoRapido=2131362036;

        public static final int btnPes=2131362037;

        public static final int btnPosicaoGeografica=2131362040;

        public static final int btnProcessar=2131362041;

        public static final int btnRemoverBairro=2131362042;

        public static final int btnRemoverCidade=2131362043;

        public static final int btnRemoverCliente=2131362044;

        public static final int btnRemoverDescProduto=2131362045;

        public static final int btnRemoverDescricao=2131362046;

        public static final int btnRemoverFilialUnidade=2131362047;

        public static final int btnRemoverFiltroCliente=2131362048;

        public static final int btnRemoverGrupoProduto=2131362049;

        public static final int btnRemoverSegmento=2131362050;

        public static final int btnRemoverVendedor=2131362051;

        public static final int btnSalvar=2131362052;

        public static final int btnSegmento=2131362053;

        public static final int btnSelecionarMeta=2131362054;

        public static final int btnSincronizar=2131362055;

        public static final int btnStatusEvento=2131362056;

        public static final int btnSuporte=2131362057;

        public static final int btnSwitch=2131362058;

        public static final int btnTipoEvento=2131362059;

        public static final int btnTipoLista=2131362060;

        public static final int btnTipoPedido=2131362061;

        public static final int btnVendedor=2131362062;

        public static final int btnVerRota=2131362063;

        public static final int btnVersaoDemonstracao=2131362064;
    }
}
