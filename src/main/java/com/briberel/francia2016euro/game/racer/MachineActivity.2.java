package com.briberel.francia2016euro.game.racer;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/*
 * Holds the texture, font and sound fields and the onCreateResources method,
 * which loads fonts, textures and sounds.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener 
{
	// ===========================================================
	// Fields
	// ===========================================================

	private BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Each sound is set only in onCreateResources. A field stays null if its file failed to load.
	 */
	private Sound golSound;
	private Sound paseSound;
	private Sound chapaFuerteSound;
	private Sound chapaFlojoSound;
	private Sound balonSound;
	private Sound pitidoLargoSound;
	private Sound pitidoCortoSound;
	private Sound publico1;
	private Sound publico2;
	private Sound corner;
	private Sound click;
	/**
	 * This is a looping Sound, not an AndEngine Music.
	 */
	private Sound mMusic;
	
	/**
	 * Each stroke font is backed by its own texture created in onCreateResources.
	 */
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontStats;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontPais;
	private StrokeFont mStrokeFontTact;
	private StrokeFont mStrokeFontPeque;
	private StrokeFont mStrokeFontStatsResult;
	private StrokeFont mStrokeFontStatsResultBig;
	private StrokeFont mStrokeFontStatsCursiva;
	

	private ITextureRegion mPausedTextureRegion;
	private BitmapTextureAtlas flechaIzqTexture;
	private ITextureRegion flechaIzqTextureRegion;
	private BitmapTextureAtlas flechaDerTexture;
	private ITextureRegion flechaDerTextureRegion;
	
	private Font mFont;
	
	BitmapTextureAtlas cespedTexture;
	ITextureRegion cespedTextureRegion;
	BitmapTextureAtlas cesped1Texture;
	ITextureRegion cesped1TextureRegion;
	BitmapTextureAtlas hielo1Texture;
	ITextureRegion hielo1TextureRegion;
	
	BitmapTextureAtlas relojTexture;
	ITextureRegion relojTextureRegion;
	BitmapTextureAtlas porteriasTexture; 
	ITextureRegion porteriasTextureRegion;

	/**
	 * Buildable atlases hold tiled regions whose positions are fixed only when the atlas is built.
	 */
	private BuildableBitmapTextureAtlas chapaFueraTexture;
	private TiledTextureRegion chapaFueraTextureRegion;
	private BuildableBitmapTextureAtlas banderaFueraTexture;
	private TiledTextureRegion banderaFueraTextureRegion;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private TiledTextureRegion banderaCasaTextureRegion;
	/**
	 * The four home flag regions all live in banderaCasaTexture.
	 */
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	private BuildableBitmapTextureAtlas chapaLocalTexture;
	private TiledTextureRegion chapaLocalTextureRegion;
	/**
	 * The eight home cap regions all live in chapaLocalTexture. The v variants come from the b
	 * image files.
	 */
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;
	private BitmapTextureAtlas paseTexture;
	private ITextureRegion paseTextureRegion;
	private BitmapTextureAtlas paseGoalTexture;
	private ITextureRegion paseGoalTextureRegion;
	private BitmapTextureAtlas menuTexture;
	private ITextureRegion menuTextureRegion;
	private BitmapTextureAtlas menuStatsTexture;
	private ITextureRegion menuStatsTextureRegion;
	private BitmapTextureAtlas sel1Texture;
	private ITextureRegion sel1TextureRegion;
	private BitmapTextureAtlas sel2Texture;
	private ITextureRegion sel2TextureRegion;
	private BitmapTextureAtlas fullTexture;
	private ITextureRegion fullTextureRegion;
	private BitmapTextureAtlas backmenuTexture;
	private ITextureRegion backmenuTextureRegion;
	private BitmapTextureAtlas backmenuResultTexture;
	private ITextureRegion backmenuResultTextureRegion;
	
	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private ITextureRegion mBoxTextureRegion;
	private BitmapTextureAtlas mBoxTexture;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private BitmapTextureAtlas mBoxNieveTexture;
	private ITextureRegion mBoxNieveTextureRegion;
	BitmapTextureAtlas publiArribaTexture;
	ITextureRegion publiArribaTextureRegion;
	BitmapTextureAtlas publiLadoTexture;
	ITextureRegion publiLadoTextureRegion;
	
	private BitmapTextureAtlas banderaTurnoFueraTexture;
	private ITextureRegion banderaTurnoFueraTextureRegion;
	private BitmapTextureAtlas chapaTurnoFueraTexture;
	private ITextureRegion chapaTurnoFueraTextureRegion;

	/**
	 * SimpleBaseGameActivity calls this after the engine is created and before the scene, so
	 * mEngine and its sound manager already exist here. Every texture, font and sound field is set
	 * only in this method.
	 */
	@Override
	public void onCreateResources() 
	{
		
		// Each stroke font owns a separate texture, so sizes and colours can differ without
		// sharing glyph space. The arguments after the typeface are size 38, antialiasing, white
		// fill, stroke width 2 and black stroke.
		ITexture mStrokeFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFont = new StrokeFont(this.getFontManager(),
				mStrokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true,
				Color.WHITE, 2, Color.BLACK);
		this.mStrokeFont.load();		
		
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
		
		
		
		// anadimos una nueva fuente
		ITexture mStrokeFontTextureHud = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The trailing true makes this font draw only the stroke outline, not a filled body. The
		// fill colour passed before it is then unused in rendering.
		this.mStrokeFontPeque = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureHud, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true,
				Color.BLACK, 2, Color.WHITE,true);
		this.mStrokeFontPeque.load();	
		
		ITexture mStrokeFontTextureGoles = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Fill and stroke are both white, and with stroke only set, glyphs appear as white
		// outlines.
		this.mStrokeFontGoles = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true,
				Color.WHITE, 2, Color.WHITE,true);
		this.mStrokeFontGoles.load();
		
		// The 66 px bold glyphs get a 512x512 texture. At this size far fewer glyphs fit a 256x256
		// page than the 24 to 42 px fonts do.
		ITexture mStrokeFontTextureBig = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.mStrokeFontBig = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 66, true,
				Color.BLACK, 2, Color.BLACK);
		this.mStrokeFontBig.load();
		
		// Components are 0 to 1 floats. 0.698, 0.133, 0.133 times 255 gives about 178, 34, 34.
		Color myColor = new Color(0.698f, 0.133f, 0.133f);
		
		ITexture mStrokeFontTextureTema = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontPais = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureTema, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true,
				Color.BLACK, 2, myColor);
		this.mStrokeFontPais.load();
		
		ITexture mStrokeFontTextureTact = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontTact = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureTact, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true,
				myColor, 2, Color.BLACK);
		this.mStrokeFontTact.load();
		
		ITexture mStrokeFontTextureStats = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStats = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStats, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStats.load();
		
		ITexture mStrokeFontTextureStatsResult = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsResult = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsResult, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 42, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStatsResult.load();
		
		ITexture mStrokeFontTextureStatsResultBig = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsResultBig = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsResultBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 76, true,
				Color.WHITE, 2, Color.BLACK);
		this.mStrokeFontStatsResultBig.load();
		
		ITexture mStrokeFontTextureStatsCursiva = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsCursiva = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsCursiva, Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), 26, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStatsCursiva.load();
		
		
		// This base path is static and applies to every later createFromAsset call in the process.
		// It must be set before the first asset region below. The fonts above load no asset files,
		// so they do not depend on it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mBitmapTextureAtlas.load();
		// paused.png is placed at 0,0 and must fit the 256x128 atlas.
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
		
		this.flechaIzqTexture = new BitmapTextureAtlas(getTextureManager(), 124,124,TextureOptions.BILINEAR);
		this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
		this.flechaIzqTexture.load();
		
		this.flechaDerTexture = new BitmapTextureAtlas(getTextureManager(), 124,124,TextureOptions.BILINEAR);
		this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
		this.flechaDerTexture.load();

		// A buildable atlas gives its regions no positions when they are created; build() packs
		// them. So every region for this atlas must be added before build(), and load() must come
		// after it, or the upload happens with unplaced images.
		this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// The strip is cut into 8 equal columns and 1 row, so each tile is one eighth of the image
		// width. For example, a 512 px wide strip gives 64 px tiles. The order of tiles in the
		// file is the tile index used by callers.
		this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas.png", 8, 1);
		this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas2.png", 8, 1);
		this.chapaLocal3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas3.png", 8, 1);
		this.chapaLocal4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas4.png", 8, 1);
		this.chapaLocalvTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapasb.png", 8, 1);
		this.chapaLocal2vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas2b.png", 8, 1);
		this.chapaLocal3vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas3b.png", 8, 1);
		this.chapaLocal4vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas4b.png", 8, 1);
		try {
			// The builder arguments are border spacing 0, spacing 1 between packed images, and
			// padding 0. The 1 px gap keeps bilinear sampling at a tile's edge from picking up
			// texels of the neighbouring strip.
			this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e1) {
			// A failed build is only printed and load() still runs, so the regions of this atlas
			// may be unplaced. The build fails when the eight strips do not all fit in 1024x1024.
			e1.printStackTrace();
		}
		// load() uploads the packed result, so it comes after build().
		this.chapaLocalTexture.load();
		
		// This is a second atlas with the same chapas.png. Its tiled region does not share texture
		// memory with chapaLocalTextureRegion.
		this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
		try {
			this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.chapaFueraTexture.load();
		
		this.shotBananaTexture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
		this.shotBananaTexture.load();
		
		ITexture mStrokeFontTextureHud2 = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHud = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureHud2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30, true,
				myColor, 2, Color.BLACK);
		this.mStrokeFontHud.load();
				
		this.shotCasa1Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
		this.shotCasa1Texture.load();
		
		this.shotCasa2Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
		this.shotCasa2Texture.load();
		
		this.shotCasa3Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
		this.shotCasa3Texture.load();
		
		this.selShotTexture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
		this.selShotTexture.load();

		this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// The flag strip is cut into 4 columns and 1 row. All four flag strips share one 1024x1024
		// atlas and are packed by the build below.
		this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas.png", 4, 1);
		this.banderaCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas2.png", 4, 1);
		this.banderaCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas3.png", 4, 1);
		this.banderaCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas4.png", 4, 1);
		
		try {
			this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.banderaCasaTexture.load();
		
		// This has its own atlas with the same image as banderaCasaTextureRegion. Both regions
		// read the same tile indices.
		this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.banderaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "banderas.png", 4, 1);
		try {
			this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.banderaFueraTexture.load();
		
		// The atlas is exactly the image size, 67x42, with the image at 0,0. A larger image would
		// not fit.
		this.banderaTurnoFueraTexture = new BitmapTextureAtlas(getTextureManager(), 67,42,TextureOptions.BILINEAR);
		this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
		this.banderaTurnoFueraTexture.load();
		
		this.chapaTurnoFueraTexture = new BitmapTextureAtlas(getTextureManager(), 96,96,TextureOptions.BILINEAR);
		this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
		this.chapaTurnoFueraTexture.load();
		
		this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png",0,0);
		this.sombraTexture.load();
		
		this.paseTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.paseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseTexture, this, "pase.png",0,0);
		this.paseTexture.load();
		
		this.paseGoalTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.paseGoalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseGoalTexture, this, "pasegoal.png",0,0);
		this.paseGoalTexture.load();
		
		
		// The 800x480 atlas holds one full-size image at 0,0. The image must not be larger.
		this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialwc2.png",0,0);
		this.menuTexture.load();
		
		this.menuStatsTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		this.menuStatsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuStatsTexture, this, "menuinicialwc.png",0,0);
		this.menuStatsTexture.load();
		
		// sel1, sel2, sel4 and sel5 load the same seleccionar.png into separate atlases, so each
		// has its own texture.
		this.sel1Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
		this.sel1Texture.load();
		
		this.sel2Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
		this.sel2Texture.load();
		
		// seleccionarno.png is taller, so this atlas is 83x102 instead of 83x77.
		this.sel3Texture = new BitmapTextureAtlas(getTextureManager(), 83,102,TextureOptions.BILINEAR);
		this.sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
		this.sel3Texture.load();
		
		this.sel4Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel4Texture, this, "seleccionar.png", 0, 0);
		this.sel4Texture.load();
		
		this.sel5Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel5Texture, this, "seleccionar.png", 0, 0);
		this.sel5Texture.load();
		
		this.backmenuTexture = new BitmapTextureAtlas(getTextureManager(), 220,79,TextureOptions.BILINEAR);
		this.backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
		this.backmenuTexture.load();
		
		this.backmenuResultTexture = new BitmapTextureAtlas(getTextureManager(), 750,315,TextureOptions.BILINEAR);
		this.backmenuResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuResultTexture, this, "menuresult.png", 0, 0);
		this.backmenuResultTexture.load();
				
		// The base is placed at x 0 and the knob at x 128 in a 256x128 atlas. Each image gets a
		// 128x128 cell, and a wider base would overlap the knob.
		this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
		// The x offset 128 must stay in step with the base image width and the atlas width.
		this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
		this.mOnScreenControlTexture.load();
		
		this.mBoxTexture = new BitmapTextureAtlas(getTextureManager(), 32,32,TextureOptions.BILINEAR);
		this.mBoxTexture = new BitmapTextureAtlas(getTextureManager(), 32,32,TextureOptions.BILINEAR);
		this.mBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxTexture, this, "balon.png",0,0);
		this.mBoxTexture.load();
		this.mBoxEtruscoTexture = new BitmapTextureAtlas(this.getTextureManager(),32, 32,TextureOptions.BILINEAR);
		this.mBoxEtruscoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxEtruscoTexture, this, "balonetrusco.png",0,0);
		this.mBoxEtruscoTexture.load();
		this.mBoxNieveTexture = new BitmapTextureAtlas(this.getTextureManager(),32, 32,TextureOptions.BILINEAR);
		this.mBoxNieveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxNieveTexture, this, "balonnieve.png",0,0);
		this.mBoxNieveTexture.load();
			
		// The three challenge fields each use a 1000x800 atlas. The plain fields below use
		// 800x480.
		cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		final Random rand = new Random();
		// The pitch image is picked at random each time resources load, so two launches can show
		// different fields. Both candidates go into the same 1000x800 atlas at 0,0, so each must
		// fit that size.
		final boolean cesped1 = rand.nextBoolean();
		if (cesped1) {
			this.cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "cespedchall.png",0,0);
		} else {
			this.cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "campochall2.png",0,0);
		}		
		this.cesped1Texture.load();
		tierra1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		tierra1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierra1Texture, this, "tierrachall.png",0,0);
		this.tierra1Texture.load();
		hielo1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		hielo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hielo1Texture, this, "hielochall.png",0,0);
		this.hielo1Texture.load();
		
		cespedTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png",0,0);
		this.cespedTexture.load();
		tierraTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		tierraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierraTexture, this, "tierra.png",0,0);
		this.tierraTexture.load();
		
		
		this.relojTexture = new BitmapTextureAtlas(getTextureManager(), 96,96, TextureOptions.BILINEAR);
		this.relojTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.relojTexture, this, "time.png", 0, 0);
		this.relojTexture.load();
		
		final Random rand2 = new Random();
		// This is an independent coin flip, so the goal image does not follow the pitch choice
		// above. Both goal images must fit the 1000x118 atlas.
		final boolean porterias1 = rand2.nextBoolean();
		
		this.porteriasTexture = new BitmapTextureAtlas(this.getTextureManager(),1000, 118,TextureOptions.BILINEAR);
		if (porterias1) {
			porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias.png",0,0);
		} else {
			porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias3.png",0,0);			
		}
		this.porteriasTexture.load();
		
		this.tunelTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 200, TextureOptions.BILINEAR);
		this.tunelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tunelTexture, this, "tunel.png",0,0);
		this.tunelTexture.load();
		
		this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256,TextureOptions.BILINEAR);
		this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
		this.fullTexture.load();
		
		// These thin strips are 1002x18 for the top and 18x602 for the side. Each atlas matches
		// its image, which must not exceed those sizes.
		this.publiArribaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1002, 18,TextureOptions.BILINEAR);
		this.publiArribaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiArribaTexture, this, "vallas.png", 0, 0);
		this.publiArribaTexture.load();
		
		this.publiLadoTexture = new BitmapTextureAtlas(this.getTextureManager(), 18, 602,TextureOptions.BILINEAR);
		this.publiLadoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiLadoTexture, this, "vallas2.png", 0, 0);
		this.publiLadoTexture.load();

		//efectos de sonido
		SoundFactory.setAssetBasePath("mfx/");
		// Each sound has its own try, so one missing or unreadable file leaves only that field
		// unassigned while the rest still load. Code that plays these sounds has to cope with a
		// null field.
		try {
			this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"gol.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"tarjeta.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pase.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"chapa_fuerte.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"chapa_flojo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"balon.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pitido_corto.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pitido_largo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"publico1.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"publico2.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"corner.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"click.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}		
		
		// Musica 
		try {
			// The music is loaded as a Sound, not a Music. setLooping sits inside the try, so when
			// the load fails, looping is never set and mMusic stays unassigned.
			this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
			// With looping on, one play() repeats until the sound is stopped.
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

}
