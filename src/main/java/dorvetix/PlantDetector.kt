/*
 * Identifies plants in camera frames or bitmaps with a bundled on-device model, and matches them
 * against a species list read from an asset at construction. loadModels builds an image labeler
 * and an object detector from the same model and hands them to the static-crop and
 * object-detection processors, and setConfig passes each new config to both. analyze picks a
 * processor by detection mode, lets only one task run on each processor and sends the results
 * through a debounce into plantsState. analyzeBitmap skips the debounce and publishes each result
 * as an Event through getDetectedPlants.
 */
package dorvetix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import app.util.Event
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.model.LocalModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import com.google.mlkit.vision.label.ImageLabeler
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import detection.DetectionDoneListener
import detection.DetectionResultCallback
import detection.FrameProcessor
import detection.PlantDetector as ObjectDetectionProcessor
import detection.DorveTixCallback
import detection.PlantLabelCallback
import detection.ResetFlagListener
import detection.ScannerResetListener
import greg.io.models.species.IndoorPlantSpecies
import identification.PlantIdentification
import identifier.PlantIdentifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

@SuppressLint("UnsafeOptInUsageError")
class PlantDetector(context: Context): PlantIdentifier {

	/**
	 * Replaced by setConfig, which hands it on to the processors below. The detection mode and
	 * debounce delay are read from this field.
	 */
	private var config = DefaultConfigs.defaultConfig
	/**
	 * This list stays empty if the asset cannot be read or parsed, and the processors are then
	 * given no list here.
	 */
	private var species: List<IndoorPlantSpecies> = ArrayList()
	/**
	 * The labeler is kept so that loadModels can close the previous client before it builds a new
	 * one.
	 */
	private var customLabeler: ImageLabeler? = null
	private var objectDetector: ObjectDetector? = null
	/**
	 * Once this is true, analyze only closes the incoming frames and analyzeBitmap does nothing.
	 */
	override var closed = false
	/**
	 * This holds the time of the last switch between no plant and a plant. Because it starts at 0,
	 * the first debounce check passes at once.
	 */
	private var lastChangeTime =0L
	/**
	 * This holds the latest result from analyze's callbacks, which publishDebouncedPlant publishes
	 * only after the debounce delay.
	 */
	private var currentPlant: PlantIdentification? = null
	private val plantsFlow = MutableStateFlow(emptyList<PlantIdentification>())
	private val plantsOutput = MutableStateFlow(Event(emptyList<PlantIdentification>()))
	/**
	 * This is the same object as plantsFlow. Within this class only publishDebouncedPlant sets it,
	 * so it carries analyze's debounced results.
	 */
	val plantsState = plantsFlow
	/**
	 * This is the same object as plantsOutput. getDetectedPlants returns it, and analyzeBitmap
	 * fills it through publishPlant.
	 */
	private val plantsResult = plantsOutput
	private val matrix = Matrix()

	//implementations
	private val objectDetectionState = ObjectDetectionProcessor(config)
	/**
	 * Both processors take the config when they are constructed, which works because config is
	 * declared above them. Later configs reach them only through setConfig.
	 */
	private val staticCropState = FrameProcessor(config)

	/**
	 * This block runs after the field initializers, so both processors already exist when the
	 * parsed species are handed to them. A read or parse failure is logged, and no species are
	 * assigned.
	 */
	init {
		try {
			val json = context.assets.open("v5_indoor_species.json").bufferedReader().use {
				it.readText()
			}

			val builder = Moshi.Builder()
			builder.add(KotlinJsonAdapterFactory())
			val moshi = builder.build()
			val listSpecies =
				moshi.adapter<List<IndoorPlantSpecies>>(Types.newParameterizedType(List::class.java, IndoorPlantSpecies::class.java))
					.fromJson(json)
			// A null parse result becomes an empty list.
			species = listSpecies ?: emptyList()
			objectDetectionState.species = species
			staticCropState.species = species
		}catch (ex:Exception){
			Timber.e(ex,"Failed to read local json: ${ex.message}")
		}
	}

	/**
	 * Runs the configured detection on a camera frame. The frame is closed when its processing
	 * completes, or right away when no processing was started.
	 */
	@SuppressLint("UnsafeOptInUsageError")
	override fun analyze(imageProxy: ImageProxy) {

		// This flag is set only when a task is started. The complete listener of that task then
		// takes over closing the frame.
		var dontClose = false
		if(!closed) {
			publishDebouncedPlant()
			when(config.detectionMode){

				DetectionMode.STATIC_CROP -> {
					val detector = staticCropState
					if (!detector.busy) {
						detector.labeler?.let { labeler ->
							detector.species?.let { myPlantsList ->

								imageProxy.image?.let {
									// The frame becomes a bitmap with its rotation applied, and
									// the crop below is taken from that bitmap's width and height.
									val bitmap = ImageConvertUtils.getInstance().getUpRightBitmap(
										InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
									)
									val paddedBoxSize = detector.config
									val resizedBitmap =
										detector.drawCropped(
											bitmap,
											FrameProcessor.centeredRect(
												paddedBoxSize.focusBoundaryEdgeLengthPct,
												bitmap.width,
												bitmap.height
											)
										)

									// If drawCropped returns null, the full bitmap is labeled
									// instead.
									val image = InputImage.fromBitmap(resizedBitmap ?: bitmap, 0)
									// The same centred proportion is also set on the ImageProxy,
									// computed from the frame's own width and height.
									imageProxy.setCropRect(
										FrameProcessor.centeredRect(
											paddedBoxSize.focusBoundaryEdgeLengthPct,
											imageProxy.width,
											imageProxy.height
										)
									)
									// The flag is checked again right before it is set, because
									// setting it is what keeps a second task off this processor.
									if (!detector.busy) {
										detector.busy = true
										dontClose = true
										val task = labeler.process(image)
										task.addOnSuccessListener(
											TaskExecutors.MAIN_THREAD,
											PlantLabelCallback(
												{ plant: PlantIdentification? ->
													if (currentPlant != plant) {
														if (currentPlant == null || plant == null) {
															lastChangeTime = System.currentTimeMillis()
														}
													}
													currentPlant = plant
													publishDebouncedPlant()
												},
												myPlantsList,
												resizedBitmap,
												bitmap,
												detector
											)
										)
										// A complete listener runs on success and on failure
										// alike, and this one receives imageProxy::close because
										// the frame is not closed at the end of analyze.
										task.addOnCompleteListener(
											ResetFlagListener(
												detector,
												imageProxy::close,
												0
											)
										)
									}
								}
							}
						}
					}
				}

				DetectionMode.OBJECT_DETECTION->{
					objectDetectionState?.let { detector->
						if(!detector.running) {
							detector.detectorEngine?.let { objectDetector ->
								detector.species?.let { m ->
									imageProxy.image?.let {
										val image = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
										val results = ArrayList<PlantIdentification>()
										if (!detector.running) {
											detector.running = true
											dontClose = true
											val detectionTime = System.currentTimeMillis()
											val task = objectDetector.process(image)
											task.addOnSuccessListener(
												TaskExecutors.MAIN_THREAD,
												DorveTixCallback(
													detectionTime,
													image,
													m,
													detector,
													results
												) { plants ->
													val plant = plants.firstOrNull()
													// This applies the same null/non-null rule for the
													// debounce clock as the static-crop branch, and uses
													// only the first detected plant.
													if (currentPlant != plant) {
														if (currentPlant == null || plant == null) {
															lastChangeTime =
																System.currentTimeMillis()
														}
													}
													currentPlant = plant
													publishDebouncedPlant()
												}
											)
											// This closes the frame whether detection succeeds or
											// fails, since dontClose left the closing to this
											// listener.
											task.addOnCompleteListener(
												DetectionDoneListener(detector) {
													imageProxy.close()
												}
											)
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// This closes every frame that started no task: when the detector is closed, the processor
		// is busy, or the engine, species or image is missing.
		if(!dontClose) imageProxy.close()
	}

	/**
	 * Unlike analyze, this publishes each result at once through publishPlant, with no debounce.
	 */
	override fun analyzeBitmap(bitmap: Bitmap) {

		if(!closed){
			when(config.detectionMode){

				DetectionMode.OBJECT_DETECTION->{
					objectDetectionState?.let{ detector->
						detector.detectorEngine?.let{ objectDetector->
							if(!detector.running) {
								detector.species?.let { m ->
									val results = ArrayList<PlantIdentification>()
									val image = InputImage.fromBitmap(bitmap, 0)
									detector.running=true
									val detectionTime = System.currentTimeMillis()
									val task = objectDetector.process(image)
									task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DetectionResultCallback(detectionTime,image,m,detector,results){ plants->
										publishPlant(plants.firstOrNull())
									})
									// This gets null where analyze passes imageProxy::close,
									// because a bitmap has no frame to close.
									task.addOnCompleteListener(ResetFlagListener(detector,null,1))
								}
							}
						}
					}
				}

				DetectionMode.STATIC_CROP->{
					val detector = staticCropState
					detector.labeler?.let { labeler ->
						detector.species?.let { myPlantsList ->
							val paddedBoxSize = detector.config
							// A copy, so later crops into the shared bitmap cannot change its pixels
							val resized = detector.drawCropped(bitmap,FrameProcessor.centeredRect(
								paddedBoxSize.focusBoundaryEdgeLengthPct,
								bitmap.width,
								bitmap.height
							))?.copy(Bitmap.Config.ARGB_8888, false)
							val image = InputImage.fromBitmap(resized ?: bitmap, 0)
							detector.busy=true
							val task = labeler.process(image)
							task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, PlantLabelCallback({ plant: PlantIdentification? ->
								publishPlant(plant)
							}, myPlantsList, resized,bitmap, detector))
							task.addOnCompleteListener(ScannerResetListener(detector,null))
						}
					}
				}
			}
		}
	}

	override fun getDetectedPlants(): StateFlow<Event<List<PlantIdentification>>> {
		return plantsResult
	}

	/**
	 * This can be called again. Each existing client is closed before its replacement is built,
	 * and the new one is handed to its processor. Both clients use the same asset model, drop
	 * labels below 0.01 confidence and return at most five labels.
	 */
	override fun loadModels() {
		val modelSource = "pv_v5_enl_51_03_q.tflite"
		Preconditions.checkNotEmpty("Model Source file path can not be empty",modelSource)
		val localModel = LocalModel.Builder().setAssetFilePath(modelSource).build()

		val resImageLabelerFactory = CustomImageLabelerOptions.Builder(
			localModel
		)
		Preconditions.checkArgument(
			0.01f >= 0 && 0.01f <= 1,
			"Confidence Threshold should be in range [0.0f, 1.0f]."
		)
		// Sets the minimum confidence level
		resImageLabelerFactory.setConfidenceThreshold(0.01f)
		// Sets the maximum number of labels
		resImageLabelerFactory.setMaxResultCount(5)
		val options = resImageLabelerFactory.build()

		customLabeler?.close()
		customLabeler = ImageLabeling.getClient(options)
		// analyze's static-crop branch does nothing until this labeler is set.
		staticCropState.labeler = customLabeler

		val objectDetectOptionsFactory = CustomObjectDetectorOptions.Builder(localModel)
		objectDetectOptionsFactory.setDetectorMode(1)
		objectDetectOptionsFactory.enableClassification()
		//Define a minimum label confidence threshold to ignore labels with a confidence lower than the
		//threshold for classification
		Preconditions.checkArgument(
			0.01f >= 0 && 0.01f <= 1,
			"classificationConfidenceThreshold should be in range [0.0f, 1.0f]."
		)
		objectDetectOptionsFactory.setClassificationConfidenceThreshold(0.01f)
		objectDetectOptionsFactory.setMaxPerObjectLabelCount(5)

		val objectDetectorOptions = objectDetectOptionsFactory.build()
		objectDetector?.close()
		objectDetector = ObjectDetection.getClient(objectDetectorOptions)
		objectDetectionState?.detectorEngine=objectDetector
	}

	/**
	 * This replaces the config that is read here for the mode and the debounce delay. It also
	 * passes the config on to both processors, which otherwise keep the one they got at
	 * construction.
	 */
	override fun setConfig(config: ARPIConfig) {
		this.config = config
		staticCropState.config = config
		objectDetectionState.arpiConfig = config
	}

	/**
	 * A non-null plant is published as a one-item list and a null one as an empty list, and each
	 * call sets a new Event.
	 */
	private fun publishPlant(plant: PlantIdentification?){
		plant?.let{
			Timber.i("## Dropping a detected attachment plant here "+plant.label + " "+plant.confidence+" "+plant.boundingBox)
			plantsOutput.value = Event(listOf(plant))
		}?: run {
			plantsOutput.value = Event(emptyList())
		}
	}

	// Publishes the current plant only after it stayed unchanged for the debounce delay
	private fun publishDebouncedPlant(){
		// With the default 250 ms, lastChangeTime 1000 and now 1200 give 200, so nothing is
		// published. At 1300 the difference is 300, and the flow is updated.
		if(System.currentTimeMillis() - lastChangeTime > config.plantInViewDebounceDelayMs) {
			// A plant without a species is treated like no plant and publishes an empty list.
			if (currentPlant?.species != null) {
				Timber.i("## Dropping a detected plant here "+currentPlant?.label + " "+currentPlant?.confidence+" "+currentPlant?.boundingBox)
				currentPlant?.let {
					plantsFlow.value = listOf(it)
				}
			} else {
				plantsFlow.value = emptyList()
			}
		}
	}
}
