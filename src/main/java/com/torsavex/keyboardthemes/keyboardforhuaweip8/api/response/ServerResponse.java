/*
 * Top-level server reply holding flat feature flags and counts alongside nested objects and lists
 * for advertising, themes, buttons, experiments, setup images, metadata and wallpapers.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.List;

public class ServerResponse {

	/**
	 * Ad providers and per-format switches; see AdvertisingResponse.
	 */
	public AdvertisingResponse advertising;
	public String apply_to_package;
	public String apply_to_name;
	public String apply_to_package_install_url;
	public boolean showAdvertisingInfo;
	public MoreThemesResponse more_themes;
	public boolean moreThemesButton;
	public boolean disableFacebookAdsIfMissing;
	public boolean rateThemeButton;
	public boolean balloons;
	public boolean batteryBooster;
	public List<String> apply_support_packages;
	public int hyperpush_frequency;
	public int zombie_frequency;
	public int zombie_customize_time;
	/**
	 * Its package name and cover URL can be read only through getters.
	 */
	public MatchingThemeResponse matching_theme;
	public int marketVersion;
	public List<PromotedThemesResponse> promoted;
	public List<ButtonResponse> buttons;
	public String full_metadata;
	public boolean mobileCoreStickee;
	public boolean entrySwypeHand;
	public List<String> prefferedPackages;
	/**
	 * Unlike the primitive flags, these two Boolean fields can hold null, so unboxing them without
	 * a check throws NullPointerException.
	 */
	public Boolean newsletterFromApply;
	public Boolean newsletterButton;
	public boolean disableNativeInterstitialPreload;
	public boolean isCarouselInCustomInterstitial;
	public boolean isCarouselToStore;
	public int carouselNrAds;
	public boolean disableMainNativeFullClick;
	public boolean disableCustomInterstitialFullClick;
	public boolean enableNativeInterstitialMediaView;
	public boolean isDismissButtonInCustomInterstitial;
	public boolean isCrossPromo;
	public boolean groupInterstitialsByProvider;
	public boolean onlyOneInterstitialPerAction;
	public int maxLoadCountNativeInterstitial;
	/**
	 * Attributes of each are looked up with Experiment.getAttribute.
	 */
	public List<Experiment> experiments;
	public String openActivityAfterApply;
	/**
	 * One SetupImages entry per package, each naming its package in pkg.
	 */
	public List<SetupImages> package_setup_images;
	public List<ApiMetaDataItem> metadata;
	public List<WallpaperResponse> wallpapers;
	public int loadingTopThemes;

}
