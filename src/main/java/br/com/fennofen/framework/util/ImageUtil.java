package br.com.fennofen.framework.util;

/**
 * The framework's name for the app's image helper: saveBitmapToLowQualityJpg and the others are
 * the ones of br.com.fennofen.demander.infraestrutura.util.ImageUtil.
 */
public class ImageUtil extends br.com.fennofen.demander.infraestrutura.util.ImageUtil {
}
